package com.quanenia.renmai.stub.server;

/** Test-only: the payment provider's notice that the user's open orders are paid (no app request can send it). */
public final class PaymentNotice {
    private PaymentNotice() {
    }

    public static void markOrdersPaid(StandInServer server, long userId) {
        server.markOrdersPaid(userId);
    }
}
