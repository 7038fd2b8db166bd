// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk, V2TIMMessageManager): C2C messages of the
// logged-in user, kept in IMStore.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    public V2TIMMessage createTextMessage(String text) {
        return created(new V2TIMMessage(new V2TIMTextElem(text), null));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return created(new V2TIMMessage(null, new V2TIMCustomElem(data)));
    }

    /** A new message is the logged-in user's own until it is sent. */
    private static V2TIMMessage created(V2TIMMessage msg) {
        msg.sender = msg.owner = IMStore.get().getLoginUser();
        return msg;
    }

    /**
     * Sends a message made by createTextMessage/createCustomMessage to a user id (the SDK's
     * sendMessage without its group, priority and push arguments, which C2C chat here has no use for).
     */
    public String sendMessage(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        IMStore.get().send(message, receiver, callback);
        return message.getMsgID();
    }

    /** Up to count messages with userID older than lastMsg (all when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        IMStore.get().history(userID, count, lastMsg, callback);
    }

    public void deleteMessageFromLocalStorage(V2TIMMessage msg, V2TIMCallback callback) {
        IMStore.get().deleteMessage(msg, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        IMStore.get().markRead(userID, callback);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!IMStore.get().msgListeners.contains(listener)) {
            IMStore.get().msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        IMStore.get().msgListeners.remove(listener);
    }
}
