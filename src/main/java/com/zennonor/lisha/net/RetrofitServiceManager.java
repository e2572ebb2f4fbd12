/*
 * Creates one shared manager lazily through getRetrofit(false) and builds service proxies from it;
 * NetWorkApi also reads its okHttpClient, so calling request() there creates this manager too.
 */
package com.zennonor.lisha.net;

/**
 * Rx 请求的 Retrofit（带 RxJava2CallAdapterFactory），只建一次
 */
public class RetrofitServiceManager extends BaseRetrofitServiceManager {
    private static RetrofitServiceManager instance;

    private RetrofitServiceManager() {
        getRetrofit(false);
    }

    public static synchronized RetrofitServiceManager getInstance() {
        if (instance == null) {
            instance = new RetrofitServiceManager();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
