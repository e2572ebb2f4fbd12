/*
 * Builds the LiveData-style ApiService lazily on the first request() and returns that same
 * instance afterwards. Asking RetrofitServiceManager for its client also creates that manager if
 * it does not exist yet. The base URL is read only once, at that first build.
 */
package com.zennonor.lisha.net;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ApiService（LiveData 形式）的唯一实例，与 Rx 请求共用 OkHttpClient
 */
public class NetWorkApi {
    private static ApiService apiService;

    /**
     * synchronized keeps two threads from each building a service on the first call.
     */
    public static synchronized ApiService request() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .client(RetrofitServiceManager.getInstance().okHttpClient)
                    .baseUrl(UrlBase.getHttpBaseUrl())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
