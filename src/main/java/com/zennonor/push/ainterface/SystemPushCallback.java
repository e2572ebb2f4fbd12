package com.zennonor.push.ainterface;

public interface SystemPushCallback {
    /**
     * @param phoneName phone maker (Build.MANUFACTURER)
     * @param token     device push token
     */
    void result(String phoneName, String token);
}
