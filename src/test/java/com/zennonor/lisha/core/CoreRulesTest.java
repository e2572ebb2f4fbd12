/*
 * Tests the app's core rules against the local server: request signing by the shared OkHttp
 * client, and how the presenter's filterData handles success, business errors, non-2xx replies and
 * a stale token. It also covers image URL resolution, the logged-in user surviving a recreated
 * MMKVTools singleton, phone and password validation, and per-type search history in MainDB. The
 * tests lean on login, await, waitFor and the app instance inherited from AppTestBase. The events
 * list fills only while this instance is registered on the default EventBus, which happens only
 * around one call in the stale-token test.
 */
package com.zennonor.lisha.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;

import com.zennonor.lisha.AppTestBase;
import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.common.ConfigCommon;
import com.zennonor.lisha.common.EventBusModel;
import com.zennonor.lisha.common.KTExtendFunKt;
import com.zennonor.lisha.db.MainDB;
import com.zennonor.lisha.db.dao.SearchHistoryDao;
import com.zennonor.lisha.db.table.SearchHistoryTable;
import com.zennonor.lisha.entity.MyEntity;
import com.zennonor.lisha.entity.UserInfoEntity;
import com.zennonor.lisha.net.HttpApiService;
import com.zennonor.lisha.net.HttpRequest;
import com.zennonor.lisha.net.LiveDataCallAdapterFactory;
import com.zennonor.lisha.net.NetWorkApi;
import com.zennonor.lisha.net.RetrofitServiceManager;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.net.entity.BaseResponse;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.utils.CipherUtil;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class CoreRulesTest extends AppTestBase {
    /**
     * Receives each EventBusModel posted while this test object is registered; the stale-token
     * test reads index 0 as the first event from its own call.
     */
    private final List<EventBusModel> events = new ArrayList<>();

    /**
     * EventBus finds this method by its annotation and parameter type, so it only runs between
     * register and unregister.
     */
    @Subscribe
    public void onEvent(EventBusModel e) {
        events.add(e);
    }

    /**
     * Wraps filterData in a generic method so the test can pass typed ApiResponse values and get
     * the unwrapped data back, or null.
     */
    static class Presenter extends BasePresenter<BaseView> {
        <T> T data(ApiResponse<BaseResponse<T>> r) {
            return filterData(r);
        }
    }

    /**
     * Declares a path the server does not serve, so its call yields a non-2xx reply through the
     * same LiveData call adapter and Gson converter the app uses.
     */
    interface Missing {
        @POST("no/such/path")
        LiveData<ApiResponse<BaseResponse<Object>>> call(@Body ArrayMap<String, Object> params);
    }

    /**
     * Builds a map from alternating key and value arguments, e.g. map("mobile", m, "password",
     * "x") gives two entries and map() an empty one; an odd count fails on kv[i + 1] and a
     * non-String key fails the cast.
     */
    private static ArrayMap<String, Object> map(Object... kv) {
        ArrayMap<String, Object> m = new ArrayMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void requestsCarryTheSignatureTheServerChecks() throws Exception {
        List<Request> sent = new ArrayList<>();
        // addInterceptor appends after the app's existing application interceptors, so this one
        // records the request after they have added their headers, which is what the asserts below
        // read.
        OkHttpClient client = RetrofitServiceManager.getInstance().okHttpClient.newBuilder()
                .addInterceptor(c -> { sent.add(c.request()); return c.proceed(c.request()); }).build();
        Request plain = new Request.Builder().url(UrlBase.getHttpBaseUrl() + "home/search/hotWord")
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        // The signed request succeeds with state 0; sent.get(0) is that same request as it left
        // the interceptor chain.
        assertTrue(client.newCall(plain).execute().body().string().startsWith("{\"state\":0"));
        Request signed = sent.get(0);
        String nonce = signed.header("nonceStr"), ts = signed.header("timestamp");
        assertEquals(20, nonce.length());
        // The signature is the MD5 of appId, nonce, timestamp and appKey joined in exactly that
        // order, so the server can recompute it from the headers plus its own key.
        assertEquals(CipherUtil.md5Encryption(ConfigCommon.getAppId() + nonce + ts + ConfigCommon.getAppKey()), signed.header("sign"));
        assertEquals(ConfigCommon.getAppId(), signed.header("appId"));
        assertEquals("Android", signed.header("Platform"));
        // unsigned, or signed for another timestamp: refused
        OkHttpClient bare = new OkHttpClient();
        assertTrue(bare.newCall(plain).execute().body().string().startsWith("{\"state\":403"));
        // Appending "1" to the timestamp while keeping the nonce and sign makes the server's
        // recomputed MD5 differ, so the reply is 403 too.
        assertTrue(bare.newCall(signed.newBuilder().header("timestamp", ts + "1").build()).execute().body().string().startsWith("{\"state\":403"));
    }

    @Test
    public void filterDataPassesDataShowsErrorsAndLogsOutOnStaleToken() {
        List<ApiResponse> errors = new ArrayList<>();
        Presenter p = new Presenter();
        // onAttach needs a LifecycleOwner; this one supplies a fresh registry that the test never
        // moves to another state.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // Only showError is overridden, and it records each response in call order, so
        // errors.get(0) is the first failure and errors.size() counts how often showError ran.
        p.onAttach(new BaseView() {
            @Override
            public void showError(ApiResponse response) {
                errors.add(response);
            }
        }, owner);
        String token = login("13800000001", "lisha123").getToken();
        // getArrayArgument reads the stored token at call time, so after login it carries it as
        // accessToken.
        ArrayMap<String, Object> withToken = p.getArrayArgument();
        assertEquals(token, withToken.get("accessToken"));
        MyEntity my = p.data(await(NetWorkApi.request().account(withToken)));
        assertEquals(3000, my.getGoldCoinsCount());
        assertTrue(errors.isEmpty());

        // A wrong password comes back as HTTP_ERROR with the server's message; filterData returns
        // null and hands the whole response to showError.
        assertNull(p.data(await(NetWorkApi.request().passwordLogin(map("mobile", "13800000001", "password", "x")))));
        assertEquals(ApiResponse.HTTP_ERROR, errors.get(0).code);
        assertEquals("手机号或密码错误", errors.get(0).msg);

        // a non-2xx answer reaches filterData as a network error, not as a null body
        Missing missing = new Retrofit.Builder().client(RetrofitServiceManager.getInstance().okHttpClient).baseUrl(UrlBase.getHttpBaseUrl())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory()).addConverterFactory(GsonConverterFactory.create()).build().create(Missing.class);
        // A 404 arrives as ERROR_CODE with a null body, and filterData still reports it through
        // showError with a message of its own.
        ApiResponse<BaseResponse<Object>> notFound = await(missing.call(map()));
        assertEquals(ApiResponse.ERROR_CODE, notFound.code);
        assertNull(notFound.getBody());
        assertNull(p.data(notFound));
        assertEquals("无法找到指定位置资源", errors.get(1).msg);

        // the token goes stale (logged out elsewhere): 409 clears the user, posts 1002 and opens the home tab
        assertEquals(0, HttpRequest.request(HttpApiService.class).logout(map("accessToken", token)).blockingFirst().getState());
        // Registration wraps only this call so events holds just what it posts; the finally block
        // unregisters even when the assert fails, since the default EventBus is shared by the
        // whole process.
        EventBus.getDefault().register(this);
        try {
            assertNull(p.data(await(NetWorkApi.request().account(withToken))));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Still two errors: the stale-token path clears the session without calling showError.
        assertEquals(2, errors.size());
        assertNull(MMKVTools.getInstance().getUserInfo());
        assertEquals("", MMKVTools.getInstance().getToken());
        assertEquals(1002, events.get(0).getAction());
        // getNextStartedActivity removes and returns the intent the logout path launched.
        Intent home = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("position", -1));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(p.getArrayArgument().containsKey("accessToken"));
    }

    @Test
    public void imageUrlsAreResolvedAgainstTheImageServer() throws Exception {
        assertEquals("", UrlBase.getImageUrl(null));
        assertEquals("", UrlBase.getImageUrl(""));
        assertEquals("https://cdn.example/a.png", UrlBase.getImageUrl("https://cdn.example/a.png"));
        String url = UrlBase.getImageUrl("goods/1001.png");
        assertEquals(ConfigCommon.get("img.url") + "goods/1001.png", url);
        okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        assertEquals("image/png", r.header("Content-Type"));
    }

    @Test
    public void userAndTokenSurviveARestartAndClearOnLogout() throws Exception {
        Context ctx = app;
        assertEquals("", MMKVTools.getInstance().getToken());
        assertFalse(KTExtendFunKt.islogin(ctx));
        UserInfoEntity user = login("13800000001", "lisha123");
        // Nulling the private static instance field makes the next getInstance build a new
        // MMKVTools that must read everything back from storage, which stands in for an app
        // restart.
        java.lang.reflect.Field f = MMKVTools.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        MMKVTools kv = MMKVTools.getInstance();
        assertEquals(user.getToken(), kv.getToken());
        assertEquals(user.getToken(), kv.getString("USER_TOKEN"));
        assertEquals(user.getToken(), KTExtendFunKt.getAccessToken(ctx));
        assertEquals("1", kv.getUserId());
        assertEquals("13800000001", kv.getUserInfo().getMobile());
        assertTrue(kv.getWxBindState());
        // An empty bind value switches the WeChat bind state off.
        kv.updateUserWxBindState("");
        assertFalse(kv.getWxBindState());
        kv.clearUserInfo();
        assertNull(kv.getUserInfo());
        assertEquals("", kv.getToken());
        assertEquals("", kv.getUserId());
    }

    @Test
    public void phoneAndPasswordChecks() {
        // isPhone accepts 11 digits starting with 1 and rejects 10 or 12 digits, a leading 2, a
        // letter and null.
        assertTrue(StringUtils.isPhone("13800000001"));
        for (String bad : new String[]{"1380000000", "138000000012", "23800000001", "1380000000a", null}) assertFalse(bad, StringUtils.isPhone(bad));
        // checkPwd and isLetterDigit accept a mix of letters and digits and reject letters only,
        // digits only, any space or underscore, empty and null.
        assertTrue(StringUtils.checkPwd("abcd1234"));
        assertTrue(StringUtils.isLetterDigit("1234ABCD"));
        for (String bad : new String[]{"abcdefgh", "12345678", "abcd 1234", "abcd_1234", "", null}) {
            assertFalse(bad, StringUtils.checkPwd(bad));
            assertFalse(bad, StringUtils.isLetterDigit(bad));
        }
    }

    @Test
    public void searchHistoryIsKeptPerTypeNewestFirst() {
        SearchHistoryDao dao = MainDB.getInstance(app).getSearchDao();
        dao.insert(new SearchHistoryTable("火锅", 2));
        dao.insert(new SearchHistoryTable("福田", 1));
        dao.insert(new SearchHistoryTable("KTV", 2));
        dao.insert(new SearchHistoryTable("火锅", 2));
        assertEquals(List.of("火锅", "KTV"), values(dao.queryHistoryByType(2)));
        dao.deleteByType(2);
        assertEquals(List.of(), values(dao.queryHistoryByType(2)));
        assertEquals(List.of("福田"), values(dao.queryHistoryByType(1)));
    }

    /**
     * Observes forever and returns the target values from the first emitted list only; the
     * observer is never removed.
     */
    private static List<String> values(LiveData<List<SearchHistoryTable>> data) {
        List<List<SearchHistoryTable>> got = new ArrayList<>();
        data.observeForever(got::add);
        waitFor(() -> !got.isEmpty());
        return got.get(0).stream().map(SearchHistoryTable::getTargetValue).collect(Collectors.toList());
    }
}
