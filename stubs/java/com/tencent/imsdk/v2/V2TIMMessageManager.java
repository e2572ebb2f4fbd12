// Stand-in for the Tencent IM SDK v2 message manager: keeps the message listeners and hands them pulled messages.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    // A pull already takes the messages off the server's queue, so nothing stays unread there.
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        boolean in = V2TIMManager.getInstance().loginUser != null;
        V2TIMManager.post(() -> {
            if (in) callback.onSuccess();
            else callback.onError(-1, "not logged in");
        });
    }

    void deliver(V2TIMMessage msg) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(msg);
    }
}
