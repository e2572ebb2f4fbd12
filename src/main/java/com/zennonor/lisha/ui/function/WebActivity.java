/*
 * Hosts one web page inside the app, with a title bar, a load progress bar and a JavaScript bridge
 * named "app". Through the bridge the page can close the screen, open goods, store or activity
 * details, hide the title bar and open a share dialog. Static starters fill the intent extras that
 * onCreate reads, and initWebView configures the view and its clients before the first load. Links
 * within the starting URL's host stay in the view while other hosts go to an external viewer.
 * Location requests from the page pass through a runtime permission prompt, and onDestroy tears
 * down the bridge and then the view.
 */
package com.zennonor.lisha.ui.function;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.WebViewInterface;
import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.databinding.ActivityWebBinding;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.ui.function.iview.IWebView;
import com.zennonor.lisha.ui.function.presenter.IWebPresenter;
import com.zennonor.lisha.ui.goods.GoodsDetailActivity;
import com.zennonor.lisha.ui.store.ActiveDetailActivity;
import com.zennonor.lisha.ui.store.StoreDetailActivity;
import com.zennonor.lisha.widget.dialog.WxShareDialog;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

public class WebActivity extends BaseActivity<IWebView, IWebPresenter, ActivityWebBinding> implements IWebView {
    /**
     * Kept as a field so onDestroy can release the bridge before the view is destroyed.
     */
    private WebViewInterface mWebViewInterface;
    private static final String TAG = "WebActivity";

    /**
     * Shorthand for the four-argument form, with the title bar shown.
     */
    public static void startAct(Context context, String url, String title) {
        startAct(context, url, title, false);
    }

    public static void startAct(Context context, String url, String title, boolean hiddenTitle) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("hiddenTitle", hiddenTitle);
        context.startActivity(intent);
    }

    /**
     * 跳转到隐私条款
     *
     * @param context context
     */
    public static void skipPrivacyAgreement(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", "https://www.app-host.example/agreement/yUserPrivateAgreement.html");
        intent.putExtra("title", "悦享汇(APP)-隐私协议");
        context.startActivity(intent);
    }

    /**
     * 跳转到用户协议
     *
     * @param context context
     */
    public static void skipUserAgreement(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", "https://www.app-host.example/agreement/yUserServiceAgreement.html");
        intent.putExtra("title", "悦享汇(APP)-用户协议");
        context.startActivity(intent);
    }

    /**
     * @param describe 分享描述
     * @param coverImg 分享封面图
     */
    public static void skipCommentInfo(Context context, int id, String describe, String coverImg) {
        // The page address is UrlBase.H5_COMMENT with the id appended, so id 42 loads that prefix
        // followed by "42". The same address is also stored as the share link next to describe and
        // coverImg, and the title bar starts hidden.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", UrlBase.H5_COMMENT + id);
        intent.putExtra("title", "评论详情");
        intent.putExtra("isComment", true);
        intent.putExtra("describe", describe);
        intent.putExtra("link", UrlBase.H5_COMMENT + id);
        intent.putExtra("coverImg", coverImg);
        intent.putExtra("hiddenTitle",true);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWebBinding getViewBind() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected IWebPresenter getPresenter() {
        return new IWebPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings, bridge and clients must be in place before loadUrl, so that the first page
        // already has JavaScript and the "app" object.
        initWebView();
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        boolean hiddenTitle = getIntent().getBooleanExtra("hiddenTitle", false);
        // Without a URL the toast is shown and the screen stays open with an empty web view.
        if (TextUtils.isEmpty(url)) {
            showToast("地址不能为空");
            return;
        }
        // A visible title is only provisional, since onPageFinished replaces it with the document
        // title.
        if (hiddenTitle) mViewBinding.mCommonTitle.setVisibility(View.GONE);
        else mViewBinding.mCommonTitle.setTitleText(title);
        mViewBinding.mWebView.loadUrl(url);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebView webView = mViewBinding.mWebView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setUseWideViewPort(true);
        settings.setGeolocationEnabled(true);
        // Fixed at 100 so page text ignores the system font scale.
        settings.setTextZoom(100);
        settings.setLoadWithOverviewMode(true);
        String UserAgent = webView.getSettings().getUserAgentString();
        // A fixed suffix is appended to the stock user agent, so the page can tell it is running
        // inside this app.
        settings.setUserAgentString(UserAgent + "; MEI_YUN");
        mWebViewInterface = new WebViewInterface(new WebViewInterface.JSCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void toDetail(int type, String id) {
                //0 商品 1 店铺 2 活动
                if (type == 0) {
                    GoodsDetailActivity.startAct(mContext, id);
                } else if (type == 1) {
                    StoreDetailActivity.startAct(mContext, id);
                } else if (type == 2) {
                    // Types other than 0, 1 and 2 fall through and open nothing.
                    ActiveDetailActivity.startAct(mContext, id);
                }
            }

            @Override
            public void shareApp(String openUrl, String id, String title, String imagePath, String description) {
                // Without an id the dialog only shares. With an id, a completed share also asks
                // the presenter for a share reward, but only when a non-empty token is stored.
                if (TextUtils.isEmpty(id)) {
                    WxShareDialog.newInstance(title, description, openUrl, imagePath).show(getSupportFragmentManager(), "WxShareDialog");
                } else {
                    WxShareDialog.newInstance(title, description, openUrl, imagePath)
                            .setOnShareActionListener(() -> {
                                if (TextUtils.isEmpty(MainApp.getInstance().getToken())) return;
                                mPresenter.shareReward(openUrl, id, title, imagePath, description);
                            }).show(getSupportFragmentManager(), "WxShareDialog");
                }
            }

            @Override
            public void goneTitle() {
                mViewBinding.mCommonTitle.setVisibility(View.GONE);
            }
        });

        // The bridge is registered under the name "app", so page script reaches these callbacks as
        // window.app.
        webView.addJavascriptInterface(mWebViewInterface, "app");
        //设置Web视图
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress arrives as 0 to 100 and maps directly onto the bar.
                mViewBinding.mWebViewProgressBar.setProgress(newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The WebView callback is passed on and answered only once the runtime permission
                // result arrives in permission().
                permission(callback, origin);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mViewBinding.mWebViewProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mViewBinding.mWebViewProgressBar.setVisibility(View.GONE);
                // The document title replaces the starting title only while the bar is visible, so
                // a bar hidden by the intent or by goneTitle stays hidden.
                if (mViewBinding.mCommonTitle.getVisibility() == View.VISIBLE)
                    mViewBinding.mCommonTitle.setTitleText(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // WebViewClient's default forwards this request form to the String overload below,
                // so both paths apply the same host rule.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the site the page was opened on gets the app bridge; a link or redirect
                // to another site opens outside the app.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                    // Returning false lets the WebView load the URL itself. For example, when the
                    // start URL and the new URL both have host h, the page navigates in place.
                    return false;
                }
                try {
                    // ACTION_VIEW hands the URL to whatever app the system picks. If nothing can
                    // handle it, the exception is swallowed and the click is still consumed by
                    // returning true.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and only leaves the screen when there is no
        // earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewBinding.mWebView.canGoBack()) {
                mViewBinding.mWebView.goBack();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求定位权限
     *
     * @param callback callback
     * @param origin   origin
     */
    private void permission(GeolocationPermissions.Callback callback, String origin) {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // Background location is a separate permission from Android 10 (API 29) on, so it is only
        // requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            list.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // A denial shows an explanation dialog that can ask again, and a permanent denial offers a
        // jump to the app settings.
        PermissionX.init(this)
                .permissions(list)
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList, getString(R.string.string_permission_message), "确定", "取消"))
                .onForwardToSettings((scope, deniedList) ->
                        scope.showForwardToSettingsDialog(deniedList, getString(R.string.string_permission_message2), "确定", "取消"))
                .request((allGranted, grantedList, deniedList) -> {
                    // The page gets location only if every listed permission is granted, which on
                    // Android 10 and later includes background location. Passing false for retain
                    // means the answer is not remembered, so the page prompts again next time.
                    callback.invoke(origin, allGranted, false);
                });
    }

    @Override
    public void shareRewardResult(String openUrl, String title, String imagePath, String description) {
    }

    @Override
    protected void onDestroy() {
        // The bridge is destroyed before the view is cleared, and the field is nulled to drop the
        // reference.
        if (mWebViewInterface != null) {
            mWebViewInterface.destroy();
            mWebViewInterface = null;
        }
        clearWebView();
        super.onDestroy();
    }

    private void clearWebView() {
        if (mViewBinding.mWebView != null) {
            // Detaching from the parent takes the view out of the window. removeAllViews clears
            // every child of that parent, not only the web view.
            ViewParent parent = mViewBinding.mWebView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
            }
            // Clearing both clients stops further callbacks into this activity before loading is
            // stopped and the view is destroyed.
            mViewBinding.mWebView.setWebViewClient(null);
            mViewBinding.mWebView.setWebChromeClient(null);
            mViewBinding.mWebView.stopLoading();
            mViewBinding.mWebView.getSettings().setJavaScriptEnabled(true);
            mViewBinding.mWebView.clearHistory();
            mViewBinding.mWebView.removeAllViews();
            // destroy comes last because the WebView cannot be used after it.
            mViewBinding.mWebView.destroy();
        }
    }

}
