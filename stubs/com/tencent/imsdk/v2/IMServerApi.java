// Stand-in for the Tencent IM service's server-side REST API (openim/sendmsg), which a backend calls with
// its admin account to send a C2C message in a user's name. Here the backend is the in-process stand-in
// server, and the message lands in the receiver's conversation with the sender (IMStore.sendAs).
package com.tencent.imsdk.v2;

public final class IMServerApi {
    private IMServerApi() {
    }

    /** A text message from sender to receiver (IM user ids). */
    public static void sendText(String sender, String receiver, String text) {
        IMStore.get().sendAs(sender, receiver, new V2TIMMessage(new V2TIMTextElem(text), null));
    }
}
