/*
 * Shared error consumer for the payment types request; it only prints the throwable's stack trace,
 * so the list on screen stays as it was.
 */
package com.talvonix.base.ui.checkout.payment;

import io.reactivex.rxjava3.functions.Consumer;
final class PaymentTypesErrorLogger implements Consumer<Throwable> {
    public static final PaymentTypesErrorLogger instance = new PaymentTypesErrorLogger();

    PaymentTypesErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
