// Stand-in for the Tencent IM SDK v2 offline push config: the push business id and the device token.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    final int businessID;
    final String token;

    public V2TIMOfflinePushConfig(int businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }
}
