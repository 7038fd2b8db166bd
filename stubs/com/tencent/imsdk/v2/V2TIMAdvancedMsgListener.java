// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk, V2TIMAdvancedMsgListener): told of each
// message that reaches the logged-in user (on the main thread; messages sent while the user was
// logged out arrive when the user logs in).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
