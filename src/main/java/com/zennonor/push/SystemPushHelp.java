package com.zennonor.push;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.zennonor.push.ainterface.SystemPushCallback;

import java.util.UUID;

/**
 * System push registration. No vendor push service is available, so the device token is one of
 * the app's own: a random id made at the first init and kept in preferences.
 */
public class SystemPushHelp {
    private static final String PREFS = "system_push";
    private static final String KEY_TOKEN = "device_token";

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!sp.contains(KEY_TOKEN)) {
            sp.edit().putString(KEY_TOKEN, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static void resultRegister(Activity activity, SystemPushCallback callback) {
        String token = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
        callback.result(Build.MANUFACTURER, token);
    }
}
