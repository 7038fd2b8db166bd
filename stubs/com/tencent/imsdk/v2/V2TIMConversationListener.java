// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk, V2TIMConversationListener): told when the
// logged-in user's conversations appear or change (on the main thread; after a login or logout
// onConversationChanged carries the whole list of the user now logged in, empty when none is).
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
