/*
 * Builds the OkHttp client and the Retrofit instance that services are created from. getRetrofit
 * calls getOkHttpClient, sets the base URL from UrlBase and a Gson converter, and adds the RxJava2
 * call adapter unless isCoroutine is true. Each call builds fresh objects and overwrites the
 * public retrofit and okHttpClient fields. Those fields therefore hold only the latest build and
 * stay null until the first call.
 */
package com.zennonor.lisha.net;

import android.text.TextUtils;

import com.zennonor.lisha.net.interceport.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRetrofitServiceManager implements BaseRetrofitServiceManagerService {

    //默认连接超时时间
    public static final int DEFAULT_CONNECT_TIME = 15;
    //默认读取超时时间
    public static final int DEFAULT_READ_TIME = 30;
    //默认写入超时时间
    public static final int DEFAULT_WRITE_TIME = 30;


    public Retrofit retrofit;
    public OkHttpClient okHttpClient;

    @Override
    public OkHttpClient getOkHttpClient() {
        // Every request passes through TokenInterceptor. Timeouts are 15 seconds to connect and 30
        // seconds each to read and write.
        OkHttpClient.Builder builder =  new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIME, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor());


        if (!TextUtils.isEmpty("")) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }

        okHttpClient = builder.build();
        return okHttpClient;
    }

    @Override
    public Retrofit getRetrofit(boolean isCoroutine ) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(UrlBase.getHttpBaseUrl())
                .addConverterFactory(GsonConverterFactory.create());

        // When isCoroutine is true no call adapter is added, so only Retrofit's built-in return
        // types can be used with the resulting instance.
        if (!isCoroutine) {
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }

        retrofit = builder.build();
        return retrofit;
    }
}
