// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk, V2TIMConversationManager): the logged-in
// user's C2C conversations, kept in IMStore.
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    /** A page of count conversations from nextSeq (0 = the newest), newest first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        IMStore.get().conversationPage(nextSeq, count, callback);
    }

    /** Deletes the conversation ("c2c_" + user id) and its messages from the logged-in user's side. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        IMStore.get().deleteConversation(conversationID, callback);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!IMStore.get().conversationListeners.contains(listener)) {
            IMStore.get().conversationListeners.add(listener);
        }
    }
}
