/*
 * Keeps one private SharedPreferences file as a process-wide singleton, with typed getters and
 * setters, Gson for objects, and helpers for the logged-in user. putUserInfo stores the user as
 * JSON and its token under a separate key. getUserId, getWxBindState and updateUserWxBindState
 * read that JSON back, and clearUserInfo removes both keys. Writes use apply, so they reach memory
 * at once and disk asynchronously.
 */
package com.zennonor.lisha.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.entity.UserInfoEntity;

/**
 * Key-value store of the app (MMKV's API, kept in SharedPreferences).
 */
public class MMKVTools {
    private static final String USER_INFO = "USER_INFO";
    private static final String USER_TOKEN = "USER_TOKEN";
    private static final String PUSH_STATE = "PUSH_STATE";
    private static MMKVTools instance;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private MMKVTools(Context context) {
        sp = context.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE);
    }

    public static synchronized MMKVTools getInstance() {
        if (instance == null) {
            // Built from the application object, so no context is needed, but
            // MainApp.getInstance() must already return the application.
            instance = new MMKVTools(MainApp.getInstance());
        }
        return instance;
    }

    /**
     * 登录 token，未登录时为 ""
     */
    public String getToken() {
        return sp.getString(USER_TOKEN, "");
    }

    public String getUserId() {
        UserInfoEntity userInfo = getUserInfo();
        // Returns "" when no user is stored.
        return userInfo == null ? "" : userInfo.getId();
    }

    public UserInfoEntity getUserInfo() {
        return getObject(USER_INFO, UserInfoEntity.class);
    }

    public void putUserInfo(UserInfoEntity userInfo) {
        putObject(USER_INFO, userInfo);
        // The token is copied to its own key so getToken needs no JSON parse; both keys are kept
        // in step here and in clearUserInfo.
        putString(USER_TOKEN, userInfo.getToken());
    }

    public void clearUserInfo() {
        // One editor removes both keys in a single apply.
        sp.edit().remove(USER_INFO).remove(USER_TOKEN).apply();
    }

    public void updateUserWxBindState(String unionId) {
        // Does nothing when no user is stored.
        UserInfoEntity userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.setUnionId(unionId);
            putObject(USER_INFO, userInfo);
        }
    }

    public boolean getWxBindState() {
        UserInfoEntity userInfo = getUserInfo();
        // Counts as bound only when a user is stored and its unionId is non-empty.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getUnionId());
    }

    public boolean getPushState() {
        // Push is on when the key has never been set.
        return sp.getBoolean(PUSH_STATE, true);
    }

    public void setPushState(boolean state) {
        putBoolean(PUSH_STATE, state);
    }

    public boolean getBoolean(String key) {
        // A missing key gives false; getString below gives null instead.
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        // Gson builds a new object on each read, so changes to it are not saved until it is put
        // again, as updateUserWxBindState does.
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public void putObject(String key, Object value) {
        putString(key, gson.toJson(value));
    }
}
