package com.quanenia.renmai.stub.billing;

/** Test-only switch of the billing stand-in: tests that need a paid answer set it (and reset it). */
public final class BillingSwitch {
    private BillingSwitch() {
    }

    public static void setPaid(boolean paid) {
        Billing.paid = paid;
    }
}
