// Stand-in for Umeng analytics (MobclickAgent): after UMConfigure.init, events and pages are written to the log, tag "UMeng".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode {AUTO}

    public static volatile PageMode pageMode;
    private static volatile String user;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        record("event " + eventId + " " + attributes);
    }

    public static void onProfileSignIn(String userId) {
        user = userId;
    }

    public static void onProfileSignOff() {
        user = null;
    }

    public static void record(String what) {
        // Events and pages are only logged here, and dropped before init, while the Umeng SDK
        // uploads them to its servers.
        if (UMConfigure.initialized) Log.i("UMeng", what + " user=" + user + " channel=" + UMConfigure.channel);
    }
}
