// Stand-in for Umeng's UMConfigure (the real com.umeng.umsdk:common classes fail JVM bytecode verification).
package com.umeng.commonsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String channel;
    public static volatile boolean initialized;
    private static boolean log;
    private static Application registered;

    public static void setLogEnabled(boolean enabled) {
        log = enabled;
    }

    // Before init (the user's consent) nothing is collected.
    public static void preInit(Context context, String key, String channelName) {
        channel = channelName;
        if (log) Log.i("UMeng", "preInit channel=" + channelName);
    }

    /**
     * The key, device type and push secret are ignored here, while the Umeng SDK needs the app key
     * to report to its servers.
     */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        channel = channelName;
        initialized = true;
        Application app = (Application) context.getApplicationContext();
        if (app == registered) return;
        registered = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity a) {
                if (MobclickAgent.pageMode == MobclickAgent.PageMode.AUTO) MobclickAgent.record("page " + a.getClass().getSimpleName());
            }

            public void onActivityCreated(Activity a, Bundle b) {
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
            }
        });
    }
}
