/*
 * Creates one shared manager lazily; its constructor calls getRetrofit(true), and create() then
 * builds service proxies from the inherited retrofit field.
 */
package com.zennonor.lisha.net;

/**
 * 协程请求的 Retrofit（suspend 方法，无 Rx 适配器），只建一次
 */
public class RetrofitCoroutineServiceManager extends BaseRetrofitServiceManager {
    private static RetrofitCoroutineServiceManager instance;

    private RetrofitCoroutineServiceManager() {
        getRetrofit(true);
    }

    /**
     * synchronized so concurrent first calls still produce one instance.
     */
    public static synchronized RetrofitCoroutineServiceManager getInstance() {
        if (instance == null) {
            instance = new RetrofitCoroutineServiceManager();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
