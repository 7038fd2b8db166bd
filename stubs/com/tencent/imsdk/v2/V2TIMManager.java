// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk, V2TIMManager). The real SDK's native code
// runs only on Android devices; this one keeps everything in memory (IMStore). login() switches the
// logged-in user (no user signature check: there is no IM server here to issue one).
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return V2TIMOfflinePushManager.INSTANCE;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        IMStore.get().login(userID, callback);
    }

    public void logout(V2TIMCallback callback) {
        IMStore.get().logout(callback);
    }

    /** The logged-in user id, null when none is. */
    public String getLoginUser() {
        return IMStore.get().getLoginUser();
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = getMessageManager().createTextMessage(text);
        IMStore.get().send(msg, userID, callback);
        return msg.getMsgID();
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = getMessageManager().createCustomMessage(customData);
        IMStore.get().send(msg, userID, callback);
        return msg.getMsgID();
    }
}
