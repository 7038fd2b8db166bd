/*
 * Stand-in for the payment providers' cashier (the Alipay and WeChat Pay apps/servers behind
 * com.alipay.sdk.app.PayTask and com.tencent.mm.opensdk.openapi.IWXAPI in stubs/). It keeps every
 * order handed to it and answers "unpaid", the way a user who cancels in the cashier does. Only
 * code among the tests can change that: the switch is package-private and the public switch class
 * lives in src/test. No setting, date or app call makes it answer "paid".
 */
package com.quanenia.renmai.stub.billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Billing {

    /** false: every order ends unpaid (user's cancel). Set only from src/test. */
    static volatile boolean paid;

    private static final List<String> ORDERS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Runnable> NOTIFY = new ConcurrentHashMap<>();

    private Billing() {
    }

    /**
     * The merchant server's asynchronous notify for one order (what a notify_url is to the real
     * providers): run once when that order is paid.
     */
    public static void onPaid(String tradeNo, Runnable notify) {
        NOTIFY.put(tradeNo, notify);
    }

    /** Hands one order (its trade number) to the cashier; true only if it was paid. */
    public static boolean pay(String tradeNo) {
        ORDERS.add(tradeNo);
        if (!paid) {
            return false;
        }
        Runnable notify = NOTIFY.remove(tradeNo);
        if (notify != null) {
            notify.run();
        }
        return true;
    }

    /** Trade numbers of the orders handed over so far. */
    public static List<String> orders() {
        synchronized (ORDERS) {
            return new ArrayList<>(ORDERS);
        }
    }
}
