package com.zennonor.lisha;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.zennonor.lisha.db.MainDB;
import com.zennonor.lisha.entity.UserInfoEntity;
import com.zennonor.lisha.net.NetWorkApi;
import com.zennonor.lisha.net.RetrofitCoroutineServiceManager;
import com.zennonor.lisha.net.RetrofitServiceManager;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.stubserver.StubServer;
import com.zennonor.lisha.utils.ACache;
import com.zennonor.lisha.utils.AppManager;
import com.zennonor.lisha.utils.CipherUtil;
import com.zennonor.lisha.utils.LruCacheUtil;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.widget.adapter.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/** Runs the app on Robolectric against the in-process stub server, on the port that the app's setting names. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected MainApp app;

    @Before
    public void startServer() throws Exception {
        StubServer.start(URI.create(com.zennonor.lisha.common.ConfigCommon.get("api.url")).getPort());
        app = (MainApp) RuntimeEnvironment.getApplication();
    }

    /** The app's singletons, HTTP clients, EventBus subscribers, IM listeners and poller outlive a test in Robolectric's
     *  class loader: let the app's calls end, then drop them, as a new process would. */
    @After
    public void stopServer() throws Exception {
        OkHttpClient[] clients = {RetrofitServiceManager.getInstance().okHttpClient, RetrofitCoroutineServiceManager.getInstance().okHttpClient};
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 10 && System.currentTimeMillis() < end; Thread.sleep(10)) { // 100 ms without a call: none follows another
            int calls = 0;
            for (OkHttpClient c : clients) calls += c.dispatcher().runningCallsCount() + c.dispatcher().queuedCallsCount();
            quiet = calls == 0 ? quiet + 1 : 0;
        }
        for (OkHttpClient c : clients) c.connectionPool().evictAll();
        StubServer.stop();
        V2TIMManager.getInstance().unInitSDK();
        java.lang.reflect.Field listeners = V2TIMMessageManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(V2TIMManager.getMessageManager())).clear();
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        for (Class<?> c : new Class<?>[]{MMKVTools.class, MainDB.class, AppManager.class, ACache.class, LruCacheUtil.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Lets the main looper and the app's network threads run until cond holds (or fails after 10 s). */
    protected static void waitFor(java.util.function.BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The rows of data that a list shows: a CommonAdapter's "no data" row is none. */
    protected static int dataRows(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        return a == null ? 0 : a instanceof CommonAdapter ? ((CommonAdapter<?>) a).getDatas().size() : a.getItemCount();
    }

    /** Logs a seed user in through the app's own net layer and stores it as the app's login does. */
    protected static UserInfoEntity login(String mobile, String password) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("mobile", mobile);
        params.put("password", CipherUtil.md5Encryption(password).toUpperCase());
        UserInfoEntity user = await(NetWorkApi.request().passwordLogin(params)).getBody().getData();
        MMKVTools.getInstance().putUserInfo(user);
        return user;
    }

    /** The first answer of a LiveData call of ApiService. */
    protected static <T> ApiResponse<T> await(LiveData<ApiResponse<T>> call) {
        List<ApiResponse<T>> got = new ArrayList<>();
        call.observeForever(got::add);
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    /** A field of the stub server's state. */
    @SuppressWarnings("unchecked")
    protected static <T> T server(String field) throws Exception {
        java.lang.reflect.Field f = StubServer.class.getDeclaredField("shop");
        f.setAccessible(true);
        Object shop = f.get(null);
        f = shop.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(shop);
    }

    protected static Intent nextStarted(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }
}
