// Stand-in for the Tencent IM SDK v2 offline push manager: keeps the device's push config for the logged-in user.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        boolean in = V2TIMManager.getInstance().loginUser != null;
        if (in) this.config = config;
        V2TIMManager.post(() -> {
            if (in) callback.onSuccess();
            else callback.onError(-1, "not logged in");
        });
    }
}
