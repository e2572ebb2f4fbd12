package com.zennonor.lisha.common;

import com.zennonor.lisha.MainApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * App and WeChat settings, read from assets/app.properties (the stub server reads the same file).
 */
public class ConfigCommon {
    private static Properties properties;

    public static final String WX_APP_ID = get("wx.app.id");

    public static synchronized String get(String key) {
        if (properties == null) {
            Properties p = new Properties();
            try (InputStream in = MainApp.getInstance().getAssets().open("app.properties")) {
                p.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("assets/app.properties", e);
            }
            properties = p;
        }
        return properties.getProperty(key);
    }

    public static String getUmengKey() {
        return get("umeng.key");
    }

    public static String getAppId() {
        return get("app.id");
    }

    public static String getAppKey() {
        return get("app.key");
    }

    public static String getMiniProgramId() {
        return get("mini.program.id");
    }

    /**
     * Start of the string to sign: appId + nonceStr; TokenInterceptor appends timestamp and appKey,
     * and sends the lower-case hex MD5 of the whole as "sign".
     */
    public static StringBuilder getSignBuild(String nonce) {
        return new StringBuilder(getAppId()).append(nonce);
    }
}
