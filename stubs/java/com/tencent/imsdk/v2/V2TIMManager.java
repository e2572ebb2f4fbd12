// Stand-in for the Tencent IM SDK v2 (V2TIMManager): logs in against the stub server and polls it for the user's messages.
/*
 * Stub server contract (base = api.url in assets/app.properties, default http://127.0.0.1:8686/):
 *   POST {base}im/pull   Content-Type: application/json   body {"userId":"<user id>","userSig":"<userSig from the login reply>"}
 *   -> {"state":0,"data":[{"msgId":"..","sender":"..","nickName":"..","data":"<custom message JSON as a string>","timestamp":<ms>}]}
 * Each pull hands over and removes the messages queued for that user. A state other than 0 (with "message") means the
 * userSig is not the one the server gave that user: login fails, or a logged-in user is kicked offline.
 * While logged in the stand-in pulls every 3 s and delivers each message on the main thread.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import stubs.StubServer;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();
    private Context context;
    private V2TIMSDKListener sdkListener;
    private int logLevel;
    private volatile Thread poller;
    volatile String loginUser;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        Context app = context.getApplicationContext();
        this.context = app;
        sdkListener = listener;
        logLevel = config.logLevel;
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl(app)).openConnection();
                c.setConnectTimeout(5000);
                c.getResponseCode();
                c.disconnect();
                post(listener::onConnectSuccess);
            } catch (IOException e) {
                post(() -> listener.onConnectFailed(-1, e.toString()));
            }
        }).start();
        return true;
    }

    public void unInitSDK() {
        stop();
        context = null;
        sdkListener = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (context == null) {
            post(() -> callback.onError(-1, "initSDK has not been called"));
            return;
        }
        Context app = context;
        V2TIMSDKListener listener = sdkListener;
        Thread t = new Thread(() -> poll(app, listener, userID, userSig, callback));
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    public void logout(V2TIMCallback callback) {
        stop();
        post(callback::onSuccess);
    }

    private void stop() {
        Thread t = poller;
        poller = null;
        loginUser = null;
        if (t != null) t.interrupt();
    }

    private void poll(Context app, V2TIMSDKListener listener, String userID, String userSig, V2TIMCallback callback) {
        Thread self = Thread.currentThread();
        boolean loggedIn = false;
        while (poller == self) {
            try {
                JSONObject r = StubServer.post(app, "im/pull", new JSONObject().put("userId", userID).put("userSig", userSig));
                if (poller != self) return;
                int state = r.getInt("state");
                if (state != 0) {
                    stop();
                    if (loggedIn) post(listener::onKickedOffline);
                    else post(() -> callback.onError(state, r.optString("message")));
                    return;
                }
                if (!loggedIn) {
                    loggedIn = true;
                    loginUser = userID;
                    post(callback::onSuccess);
                }
                JSONArray data = r.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    V2TIMMessage msg = new V2TIMMessage(data.getJSONObject(i));
                    post(() -> {
                        if (poller == self) messageManager.deliver(msg);
                    });
                }
            } catch (IOException | JSONException e) {
                if (!loggedIn) {
                    if (poller == self) stop();
                    post(() -> callback.onError(-1, e.toString()));
                    return;
                }
                if (logLevel > 0) Log.w("V2TIMManager", "im/pull: " + e);
            }
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
