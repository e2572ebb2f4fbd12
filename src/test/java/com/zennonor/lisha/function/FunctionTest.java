/*
 * Robolectric tests that drive the app's web, gallery and full-screen image screens the way a user
 * reaches them. Each test starts a screen from a plain host activity and rebuilds the started
 * activity from the intent the app itself fired. It then acts on the screen's views or on the
 * JavaScript bridge object its WebView registers. Bridge calls are followed by idling the main
 * looper, so their posted work has run before the next started intent or view is read.
 */
package com.zennonor.lisha.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.zennonor.lisha.AppTestBase;
import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.WebViewInterface;
import com.zennonor.lisha.entity.UserInfoEntity;
import com.zennonor.lisha.net.NetWorkApi;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.ui.function.GalleryActivity;
import com.zennonor.lisha.ui.function.ImageActivity;
import com.zennonor.lisha.ui.function.WebActivity;
import com.zennonor.lisha.ui.goods.GoodsDetailActivity;
import com.zennonor.lisha.ui.order.OrderDetailActivity;
import com.zennonor.lisha.ui.store.ActiveDetailActivity;
import com.zennonor.lisha.ui.store.StoreDetailActivity;
import com.zennonor.lisha.widget.view.CommonTitleView;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class FunctionTest extends AppTestBase {
    /**
     * Plain activity built fresh before each test; it only serves as the context that starts the
     * screens under test, so started intents are read off it.
     */
    private Activity host;

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Intent started(Activity from, Class<?> c) {
        // Pops the next intent started from the given activity and fails unless it targets the
        // expected class, so a test notices when an action opened a different screen.
        Intent i = nextStarted(from);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static <T extends Activity> T open(Activity from, Class<T> c) {
        // Builds the screen with the app's own intent and runs it through setup, so its extras
        // arrive exactly as the app put them.
        return Robolectric.buildActivity(c, started(from, c)).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper. Clicks and bridge calls may post their work
        // there, and the checks that follow depend on that work having run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int coins(String token) {
        // Reads the user's current gold coin count from the account endpoint and blocks on the
        // call, so a reward can be checked against a count taken earlier.
        ArrayMap<String, Object> m = new ArrayMap<>();
        m.put("accessToken", token);
        return await(NetWorkApi.request().account(m)).getBody().getData().getGoldCoinsCount();
    }

    /** A page's navigation request, as the WebView hands it to its client. */
    private static WebResourceRequest request(String url) {
        // The proxy answers every method with the same parsed Uri, which is what getUrl must
        // return.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> Uri.parse(url));
    }

    @Test
    public void webPageLoadsAndBridgeServesTheUser() throws Exception {
        // A logged-in user, so the bridge has a token and an id to hand out.
        UserInfoEntity user = login("13800000001", "lisha123");
        WebActivity.skipUserAgreement(host);
        WebActivity web = open(host, WebActivity.class);
        WebView wv = web.findViewById(R.id.mWebView);
        ShadowWebView page = shadowOf(wv);
        assertEquals("https://www.app-host.example/agreement/yUserServiceAgreement.html", page.getLastLoadedUrl());
        CommonTitleView title = web.findViewById(R.id.mCommonTitle);
        assertEquals("悦享汇(APP)-用户协议", title.tv_title.getText().toString());
        // a link on the same site stays in the page; one to another site opens outside the app
        WebViewClient client = page.getWebViewClient();
        // False means the WebView keeps loading the link itself. True means the client handled it,
        // here by starting an intent that carries the URL as data, as the next lines check.
        assertFalse(client.shouldOverrideUrlLoading(wv, request("https://www.app-host.example/agreement/yUserPrivateAgreement.html")));
        assertTrue(client.shouldOverrideUrlLoading(wv, request("https://other.example/")));
        assertEquals(Uri.parse("https://other.example/"), nextStarted(web).getData());

        // The bridge object that the page's scripts reach under the name app.
        WebViewInterface bridge = (WebViewInterface) page.getJavascriptInterface("app");
        assertEquals(user.getToken(), bridge.getUserToken());
        assertEquals(user.getId(), bridge.getUserId());
        // Type 1 leads to a store detail and type 2 to an activity detail, and each passes the
        // given id on as the extra id.
        bridge.toDetail(1, "101");
        idle();
        assertEquals("101", started(web, StoreDetailActivity.class).getStringExtra("id"));
        bridge.toGoodDetail("1001");
        idle();
        assertEquals("1001", started(web, GoodsDetailActivity.class).getStringExtra("id"));
        bridge.toDetail(2, "201");
        idle();
        assertEquals("201", started(web, ActiveDetailActivity.class).getStringExtra("id"));
        bridge.goneTitle();
        idle();
        // The bridge hides the title bar of the hosting screen.
        assertEquals(View.GONE, title.getVisibility());

        // WeChat present on the device (a stand-in SDK object answering "installed"): sharing earns the reward.
        Field wx = MainApp.class.getDeclaredField("mIwxapi");
        wx.setAccessible(true);
        // Every boolean method of the proxy answers true, including the installed check, and all
        // other methods return null, so the share dialog goes ahead.
        wx.set(app, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (p, m, a) -> m.getReturnType() == boolean.class ? true : null));
        // Coins are read before sharing, so the reward is checked as a rise of exactly 10 whatever
        // the account held before.
        int before = coins(user.getToken());
        bridge.shareApp("https://h5.example/goods/1001", "1001", "101", "", "双人火锅套餐");
        idle();
        DialogFragment share = (DialogFragment) web.getSupportFragmentManager().findFragmentByTag("WxShareDialog");
        // Tapping the WeChat option of the share dialog. The reward reaches the server
        // asynchronously, so the test polls the coin count instead of asserting once.
        share.requireView().findViewById(R.id.ivWX).performClick();
        waitFor(() -> coins(user.getToken()) == before + 10);

        // Back from the page closes the web screen itself.
        bridge.onAppBackPressed();
        idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void bridgeGivesNothingWhenLoggedOut() {
        // Started with a comment page URL and a true flag, after which the title bar is gone. No
        // user is logged in during this test.
        WebActivity.startAct(host, UrlBase.H5_COMMENT + 1, "", true);
        WebActivity web = open(host, WebActivity.class);
        WebView wv = web.findViewById(R.id.mWebView);
        assertEquals(UrlBase.H5_COMMENT + 1, shadowOf(wv).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.mCommonTitle).getVisibility());
        WebViewInterface bridge = (WebViewInterface) shadowOf(wv).getJavascriptInterface("app");
        // Logged out, the bridge returns an empty id and an empty token rather than stale values.
        assertTrue(TextUtils.isEmpty(bridge.getUserId()));
        assertTrue(TextUtils.isEmpty(bridge.getUserToken()));

        // An empty URL is refused with a toast instead of being loaded.
        WebActivity.startAct(host, "", "");
        open(host, WebActivity.class);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gallerySwipesWithPositionTitleAndClosesOnTap() {
        // Three images opened at index 1, so the title reads position plus one over the count: 1 +
        // 1 = 2, giving 2/3.
        GalleryActivity.startAct(host, new ArrayList<>(List.of("comment/1.png", "comment/2.png", "comment/3.png")), 1);
        GalleryActivity gallery = open(host, GalleryActivity.class);
        CommonTitleView title = gallery.findViewById(R.id.mCommonTitle);
        assertEquals("2/3", title.tv_title.getText().toString());
        ((ViewPager) gallery.findViewById(R.id.mViewPage)).setCurrentItem(2);
        idle();
        assertEquals("3/3", title.tv_title.getText().toString());
        // A ViewPager fragment adapter tags each page fragment android:switcher:<pager
        // id>:<position>, so position 2 is the third image.
        ImageView page = (ImageView) gallery.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mViewPage + ":2").requireView();
        // Images load asynchronously, and a click before the drawable is set would act on an empty
        // page.
        waitFor(() -> page.getDrawable() != null);
        page.performClick();
        assertTrue(gallery.isFinishing());

        // An empty image list closes the gallery at once.
        GalleryActivity.startAct(host, new ArrayList<>(), 0);
        assertTrue(open(host, GalleryActivity.class).isFinishing());
    }

    @Test
    public void orderQrCodeOpensFullScreenImage() {
        // An order for product 1010 is created directly through the API with the balance flag set,
        // so the detail screen has a QR code to show.
        UserInfoEntity user = login("13800000001", "lisha123");
        ArrayMap<String, Object> m = new ArrayMap<>();
        m.put("accessToken", user.getToken());
        m.put("productId", 1010);
        m.put("useBlanceFlag", 1);
        String orderId = await(NetWorkApi.request().saveProductOrder(m)).getBody().getData().getOrderId();
        OrderDetailActivity.startAct(host, orderId);
        OrderDetailActivity order = open(host, OrderDetailActivity.class);
        // The QR view appears only once the order has loaded, so the test waits for it before
        // clicking.
        waitFor(() -> order.findViewById(R.id.ivQrCode) != null);
        order.findViewById(R.id.ivQrCode).performClick();
        ImageActivity image = open(order, ImageActivity.class);
        // The image screen receives the QR code address as extra url, under the image host's
        // qrcode/verify_ path.
        assertTrue(image.getIntent().getStringExtra("url").startsWith(UrlBase.getImageUrl("qrcode/verify_")));
        ImageView iv = image.findViewById(R.id.ivImage);
        waitFor(() -> iv.getDrawable() != null);
        iv.performClick();
        assertTrue(image.isFinishing());
    }
}
