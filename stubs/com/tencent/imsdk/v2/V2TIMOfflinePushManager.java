// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk, V2TIMOfflinePushManager): takes the
// logged-in user's push token (there is no push server here, so nothing is kept or pushed).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    static final V2TIMOfflinePushManager INSTANCE = new V2TIMOfflinePushManager();

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        IMStore.get().setPushConfig(config, callback);
    }
}
