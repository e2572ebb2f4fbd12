/*
 * Bridge object whose @JavascriptInterface methods let page script navigate, share, hide the title
 * and read the stored user id and token. Navigation and UI calls are posted to the handler's
 * looper before they reach JSCallback. The two getters answer directly on the calling thread.
 * destroy clears the callback, and each posted task checks it when it runs, so calls after destroy
 * do nothing.
 */
package com.zennonor.lisha.ainterface;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.zennonor.lisha.utils.MMKVTools;

public class WebViewInterface {
    private static final String TAG = "WebViewInterface";
    private JSCallback mJsCallback;

    public WebViewInterface(JSCallback callback) {
        mJsCallback = callback;
    }

    /**
     * Bound to the looper of the thread that constructs this object; bridge methods are called on
     * a WebView background thread, so posting moves the callbacks onto that looper.
     */
    Handler handler = new Handler(Looper.myLooper());

    /**
     * 网页返回
     */
    @JavascriptInterface
    public void onAppBackPressed() {
        handler.post(() -> {
            if (mJsCallback != null) {
                mJsCallback.onBack();
            }
        });
    }

    @JavascriptInterface
    public String getUserId() {
        return MMKVTools.getInstance().getUserId();
    }

    @JavascriptInterface
    public String getUserToken() {
        // Returns the value stored under the USER_TOKEN key, read synchronously on the bridge
        // thread.
        return MMKVTools.getInstance().getString("USER_TOKEN");
    }

    /**
     * 跳转商品页
     */
    @JavascriptInterface
    public void toGoodDetail(String goodId) {
        Log.i(TAG, "toGoodDetail: " + goodId);
        handler.post(() -> {
            if (mJsCallback != null) {
                // A goods page is requested as toDetail with type 0.
                mJsCallback.toDetail(0, goodId);
            }
        });
    }

    /**
     * 跳转到商品、店铺主页，自己个人主页
     *
     * @param type 页面类型，0 商品
     * @param id   目标ID
     */
    @JavascriptInterface
    public void toDetail(int type, String id) {
        handler.post(() -> {
            if (mJsCallback != null) {
                mJsCallback.toDetail(type, id);
            }
        });
    }

    /**
     * 分享App
     */
    @JavascriptInterface
    public void shareApp(String openUrl, String type, String shopId, String imgUrl, String goodsName) {
        Log.i(TAG, "shareApp: " + openUrl + "--->" + type + "-->" + shopId + "-->" + imgUrl + "--->" + goodsName);
        handler.post(() -> {
            if (mJsCallback != null) {
                mJsCallback.shareApp(openUrl, type, shopId, imgUrl, goodsName);
            }
        });
    }

    /**
     * 隐藏标题，返回键
     */
    @JavascriptInterface
    public void goneTitle() {
        handler.post(() -> {
            if (mJsCallback != null) {
                mJsCallback.goneTitle();
            }
        });
    }

    public void destroy() {
        // Tasks already posted still run but find the callback null and skip.
        mJsCallback = null;
    }


    /**
     * Implemented by the hosting screen; each method runs on the handler's looper.
     */
    public interface JSCallback {
        void onBack();

        /**
         * 分享App
         */
        void shareApp(String openUrl, String type, String shopId, String imgUrl, String title);

        /**
         * 跳转到商品、店铺主页，自己个人主页
         *
         * @param type 页面类型，0 商品
         * @param id   目标ID
         */
        void toDetail(int type, String id);

        void goneTitle();
    }


}
