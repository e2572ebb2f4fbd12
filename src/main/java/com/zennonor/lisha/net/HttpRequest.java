/*
 * Holds shared paging and result-code constants and hands out API implementations from one of two
 * singleton service managers.
 */
package com.zennonor.lisha.net;

/**
 * 普通rx请求 默认 是 request(Class<T> service)请求
 * 协程请求使用 requestCoroutine(Class<T> service)
 */
public class HttpRequest<T> {
    /**
     * 默认每页的数量
     */
    public static final int PAGE_SIZE = 10;

    public static final int HTTP_RESULT_OK = 0;
    /**
     * Result code 60 sets the WeChat-not-bound case apart from the success value 0.
     */
    public static final int HTTP_RESULT_UNBINDING_WECHAT_ = 60; //wx未绑定code

    /**
     * 普通rx请求
     *
     */
    public static <T> T request(Class<T> service) {
        return RetrofitServiceManager.getInstance().create(service);
    }

    /**
     * 协程请求
     *
     */
    public static <T> T requestCoroutine(Class<T>  service) {
        return RetrofitCoroutineServiceManager.getInstance().create(service);
    }
}
