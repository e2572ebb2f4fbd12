/*
 * Reads the API, image and H5 base URLs from UrlManager's current config. It builds fixed H5 page
 * prefixes from them and completes relative image paths.
 */
package com.zennonor.lisha.net;

import android.text.TextUtils;

import com.zennonor.lisha.utils.UrlManager;

public class UrlBase {

    public static String getHttpBaseUrl() {
        return UrlManager.getInstance().getRequestUrl().getRequestApiUrl();
    }

    public static String getImageBaseUrl() {
        return UrlManager.getInstance().getRequestUrl().getImgUrl();
    }

    public static String getH5HTTP() {
        return UrlManager.getInstance().getRequestUrl().getH5Url();
    }

    /**
     * These constants are computed once, when the class initializes, so they keep the H5 URL seen
     * then, while the getters above read UrlManager on every call.
     */
    public static final String H5_GOODS_DETAIL = getH5HTTP() + "product/";

    public static final String H5_ACTIVITY_DETAIL = getH5HTTP() + "activity/";
    public static final String H5_STORE_DETAIL = getH5HTTP() + "store/";
    public static final String H5_MEMBER = getH5HTTP() + "member/";

    /**
     * 评论分享h5页面
     */
    public static final String H5_COMMENT = getH5HTTP() + "comment/";

    public static final String H5_COUPON = getH5HTTP() + "coupon/get/";

    /**
     * The result is "" for null or empty input and unchanged input for any value starting with
     * "http", which covers https. Otherwise the image base is prefixed, so "a/1.png" becomes the
     * image base URL followed by "a/1.png".
     */
    public static String getImageUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (url.startsWith("http")) {
            return url;
        }
        return getImageBaseUrl() + url;
    }

}
