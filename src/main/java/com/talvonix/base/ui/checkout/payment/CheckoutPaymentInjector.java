/*
 * Static setters that place the payment types adapter and presenter into the activity's public
 * fields; the activity's reads of those fields throw if they were never set.
 */
package com.talvonix.base.ui.checkout.payment;

import com.talvonix.base.ui.checkout.payment.types.PaymentTypeAdapter;

public final class CheckoutPaymentInjector {
    public static void injectPaymentTypesAdapter(CheckoutPaymentActivity checkoutPaymentActivity, PaymentTypeAdapter paymentTypesAdapter) {
        checkoutPaymentActivity.paymentTypesAdapter = paymentTypesAdapter;
    }

    public static void injectPresenter(CheckoutPaymentActivity checkoutPaymentActivity, CheckoutPaymentPresenter presenter) {
        checkoutPaymentActivity.presenter = presenter;
    }
}
