package com.zennonor.lisha.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennonor.lisha.AppTestBase;
import com.zennonor.lisha.R;
import com.zennonor.lisha.net.HttpApiService;
import com.zennonor.lisha.net.HttpRequest;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.utils.MMKVTools;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** Helpers of the personal-area tests: the mine tab, views, started screens, the app's own service calls. */
abstract class PersonalBase extends AppTestBase {
    MainActivity main;

    /** The main screen as SplashActivity starts it, switched to the "mine" tab. */
    View mineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.mBottomNavigationView)).setSelectedItemId(R.id.action_mine);
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = main.getSupportFragmentManager().findFragmentByTag("MineFragment")) != null && f[0].getView() != null);
        return f[0].requireView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view of the dialog fragment shown under tag. */
    static View shown(FragmentActivity a, String tag) {
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return a.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void set(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Clicks v and returns the Intent it started, checking the screen's class. */
    static Intent started(Activity from, View v, Class<?> cls) {
        v.performClick();
        Intent i = nextStarted(from);
        assertNotNull(i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static <T extends Activity> T open(Activity from, View v, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, v, cls)).setup().get();
    }

    /** Row k of a list, after laying the list out. */
    static View row(RecyclerView rv, int k) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 3000);
        return rv.getChildAt(k);
    }

    static HttpApiService api() {
        return HttpRequest.request(HttpApiService.class);
    }

    static ArrayMap<String, Object> tok() {
        ArrayMap<String, Object> m = new ArrayMap<>();
        m.put("accessToken", MMKVTools.getInstance().getToken());
        return m;
    }

    /**
     * As on a device, the app's external files lie under the external storage root (Android/data/...); FileProvider's
     * static cache of roots is dropped, as a new process would.
     */
    void deviceStorage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(new File(app.getExternalFilesDir(null), "../../..").toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Hands a started activity's result back to the activity that asked for it. */
    static void result(Activity to, Activity from) {
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
