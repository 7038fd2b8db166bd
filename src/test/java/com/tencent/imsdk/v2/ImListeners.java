package com.tencent.imsdk.v2;

/**
 * Test isolation: the IM stand-in lives as long as the test JVM, and the chats of earlier tests
 * (whose activities are never destroyed) still listen for messages; server ids repeat from test to
 * test, so such a chat could read a later test's messages. Forgets those message listeners.
 */
public final class ImListeners {
    private ImListeners() {
    }

    public static void forgetChats() {
        IMStore.get().msgListeners.clear();
    }
}
