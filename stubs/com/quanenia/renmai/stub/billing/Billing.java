/*
 * Stand-in for the payment providers' cashier (the Alipay and WeChat Pay apps/servers behind
 * com.alipay.sdk.app.PayTask and com.tencent.mm.opensdk.openapi.IWXAPI in stubs/). It keeps every
 * order handed to it and answers "unpaid", the way a user who cancels in the cashier does. Only
 * code among the tests can change that: the switch is package-private and the public switch class
 * lives in src/test. No setting, date or app call makes it answer "paid". It does not tell the
 * server stand-in: a test that pays also settles the order there (StandInServer.markOrdersPaid).
 */
package com.quanenia.renmai.stub.billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Billing {

    /** false: every order ends unpaid (user's cancel). Set only from src/test. */
    static volatile boolean paid;

    private static final List<String> ORDERS = Collections.synchronizedList(new ArrayList<>());

    private Billing() {
    }

    /** Hands one order (its trade number) to the cashier; true only if it was paid. */
    public static boolean pay(String tradeNo) {
        ORDERS.add(tradeNo);
        return paid;
    }

    /** Trade numbers of the orders handed over so far. */
    public static List<String> orders() {
        synchronized (ORDERS) {
            return new ArrayList<>(ORDERS);
        }
    }
}
