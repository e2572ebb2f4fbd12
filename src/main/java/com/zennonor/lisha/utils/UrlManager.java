/*
 * Builds one RequestUrl from the api.url, img.url and h5.url keys of ConfigCommon on the first
 * getInstance call. Every later call returns that same object.
 */
package com.zennonor.lisha.utils;

import com.zennonor.lisha.common.ConfigCommon;

/**
 * Server addresses, read from the settings file shipped with the app (assets/app.properties).
 */
public class UrlManager {
    private static UrlManager instance;
    private final RequestUrl requestUrl;

    private UrlManager() {
        // The keys are read only once and stored in final fields, so a value that ConfigCommon
        // returns differently later is not seen here.
        requestUrl = new RequestUrl(ConfigCommon.get("api.url"), ConfigCommon.get("img.url"), ConfigCommon.get("h5.url"));
    }

    /**
     * Synchronized so that two threads making the first call together cannot build two instances.
     * The lock is still taken on every call after creation.
     */
    public static synchronized UrlManager getInstance() {
        if (instance == null) {
            instance = new UrlManager();
        }
        return instance;
    }

    public RequestUrl getRequestUrl() {
        return requestUrl;
    }

    public static class RequestUrl {
        private final String requestApiUrl;
        private final String imgUrl;
        private final String h5Url;

        /**
         * Package-private, so only code in com.zennonor.lisha.utils can build one. Its values
         * cannot change after construction.
         */
        RequestUrl(String requestApiUrl, String imgUrl, String h5Url) {
            this.requestApiUrl = requestApiUrl;
            this.imgUrl = imgUrl;
            this.h5Url = h5Url;
        }

        public String getRequestApiUrl() {
            return requestApiUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getH5Url() {
            return h5Url;
        }
    }
}
