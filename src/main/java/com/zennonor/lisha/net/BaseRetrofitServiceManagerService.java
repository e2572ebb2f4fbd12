/*
 * Contract for building an OkHttp client and a Retrofit instance whose adapter setup depends on
 * isCoroutine.
 */
package com.zennonor.lisha.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public interface BaseRetrofitServiceManagerService {

    OkHttpClient getOkHttpClient();

    Retrofit getRetrofit(boolean isCoroutine);
}
