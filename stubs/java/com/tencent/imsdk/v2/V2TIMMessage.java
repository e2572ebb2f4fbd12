// Stand-in for the Tencent IM SDK v2 message, built from one entry of the stub server's im/pull reply.
package com.tencent.imsdk.v2;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    private final String sender;
    private final String nickName;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(JSONObject o) {
        sender = o.optString("sender");
        nickName = o.optString("nickName");
        customElem = o.has("data") ? new V2TIMCustomElem(o.optString("data").getBytes(StandardCharsets.UTF_8)) : null;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public int getElemType() {
        return customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : 0;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
