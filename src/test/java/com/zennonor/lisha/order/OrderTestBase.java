package com.zennonor.lisha.order;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zennonor.lisha.AppTestBase;
import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.OrderDetailEntity;
import com.zennonor.lisha.net.NetWorkApi;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.utils.MMKVTools;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the order tests: the main screen of a logged-in user, started screens, server look-ups. */
abstract class OrderTestBase extends AppTestBase {

    /** EventBus's default instance outlives a test too: the screens of one test must not hear the next. */
    @After
    public void dropEventBus() throws Exception {
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The main screen of seed user 1 (balance 100, silver member, orders 901 to review and 902 reviewed). */
    static MainActivity main() {
        MMKVTools.getInstance().putBoolean("user_privacy_agreement", true);
        login("13800000001", "lisha123");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return m;
    }

    static void idle() {
        waitFor(() -> true);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    /** The next screen of the app that was started (system permission requests are passed over). */
    static Intent started(Activity a) {
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = nextStarted(a)) != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i[0].getAction()));
        return i[0];
    }

    /** The next activity that a started from, built and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity a, Class<T> cls) {
        Intent i = started(a);
        org.junit.Assert.assertEquals(cls.getName(), i.getComponent().getClassName());
        T t = Robolectric.buildActivity(cls, i).setup().get();
        idle();
        return t;
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    static void returnTo(Activity caller, Activity done) {
        Shadows.shadowOf(caller).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
    }

    /** The text of a TextView, or the value of a LinearCellLayout row. */
    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return ((TextView) (v instanceof TextView ? v : v.findViewById(R.id.edtCellValue))).getText().toString();
    }

    static Fragment fragment(FragmentManager fm, String tag) {
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = fm.findFragmentByTag(tag)) != null && f[0].getView() != null);
        return f[0];
    }

    static Fragment fragment(FragmentActivity a, String tag) {
        return fragment(a.getSupportFragmentManager(), tag);
    }

    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static ArrayMap<String, Object> args(Object... kv) {
        ArrayMap<String, Object> m = new ArrayMap<>();
        m.put("accessToken", MMKVTools.getInstance().getToken());
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A goods order placed without the wallet: it waits for payment. */
    static String pendingOrder(String productId) {
        return await(NetWorkApi.request().saveProductOrder(args("productId", productId, "useBlanceFlag", 0))).getBody().getData().getOrderId();
    }

    static OrderDetailEntity order(String id) {
        return await(NetWorkApi.request().getOrderDetail(args("id", id))).getBody().getData();
    }
}
