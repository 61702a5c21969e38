package com.talvonix.base.ui.checkout.payment;

final class PaymentTypesErrorLogger<T> implements m.a.a.e.c<Throwable> {
    public static final PaymentTypesErrorLogger instance = new PaymentTypesErrorLogger();

    PaymentTypesErrorLogger() {
    }

    @Override
    public final void a(Throwable th) {
        th.printStackTrace();
    }
}
