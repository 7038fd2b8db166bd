// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk, V2TIMOfflinePushConfig): a vendor push
// certificate id and the device token it issued.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    final long businessID;
    final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }
}
