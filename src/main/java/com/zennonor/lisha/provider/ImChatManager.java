/*
 * Wraps the Tencent IM SDK behind a lazily created shared instance. initIm starts the SDK at info
 * log level, and login then signs a user in through the same SDK manager. On a successful login
 * one advanced message listener is registered, and logout unregisters it once sign-out succeeds.
 * The listener's callbacks only defer to the default handlers.
 */
package com.zennonor.lisha.provider;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import java.util.List;

/*
 *单例
 */
public class ImChatManager {

    private static ImChatManager instance;

    /**
     * The first call creates the instance. The second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static ImChatManager getInstance() {
        if (instance == null) {
            synchronized (ImChatManager.class) {
                if (instance == null) {
                    instance = new ImChatManager();
                }
            }
        }
        return instance;
    }

    public ImChatManager() {
    }

    public void initIm(Context context, int sdkAppId, V2TIMSDKListener listener) {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_INFO);
        V2TIMManager.getInstance().initSDK(context, sdkAppId, config, listener);
    }

    public void login(String userID, String usersig) {
        V2TIMManager.getInstance().login(userID, usersig, new V2TIMCallback() {

            @Override
            public void onSuccess() {
                initMessageListener();
            }

            // Login errors are dropped, so on failure no message listener is registered and the
            // caller is not told.
            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void logout() {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                removeListener();
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * The same listener object is used for both adding and removing, which the SDK needs in order
     * to match a removal to an earlier registration.
     */
    V2TIMAdvancedMsgListener mMessageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            super.onRecvNewMessage(msg);
        }

        @Override
        public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
            super.onRecvC2CReadReceipt(receiptList);

        }

        @Override
        public void onRecvMessageRevoked(String msgID) {
            super.onRecvMessageRevoked(msgID);

        }
    };

    private void initMessageListener() {
        // Removing first keeps repeated successful logins from registering the listener more than
        // once.
        removeListener();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMessageListener);
    }

    private void removeListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMessageListener);
    }

}
