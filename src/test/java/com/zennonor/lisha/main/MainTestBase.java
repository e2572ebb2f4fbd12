package com.zennonor.lisha.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.AppTestBase;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.ui.SplashActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.utils.ACache;
import com.zennonor.lisha.utils.MMKVTools;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


public abstract class MainTestBase extends AppTestBase {
    /** SplashActivity with the privacy agreement already given, then the MainActivity it starts. */
    static ActivityController<MainActivity> startMain() {
        MMKVTools.getInstance().putBoolean("user_privacy_agreement", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(splash)) != null);
        return Robolectric.buildActivity(MainActivity.class, started[0]).setup();
    }

    /** A city from an earlier start that refused location (no new request for 2 days). */
    static void cityFromEarlierStart() {
        MMKVTools.getInstance().putObject("CITY_ADDRESS", new AddressEntity("广东省", "深圳市", "", "", "深圳市", 22.54, 114.05));
        ACache.getInstance(RuntimeEnvironment.getApplication()).put("RQUEST_PERMISSION", "RQUEST_PERMISSION", 60);
    }

    static int rows(MainActivity main, int id) {
        RecyclerView rv = main.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Clicks v and returns the Intent of the screen it opened, checking its class. */
    static Intent opens(MainActivity main, View v, Class<?> screen) {
        v.performClick();
        Intent i = nextStarted(main);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }
}
