/*
 * Assigns a presenter straight into the money payment activity's presenter field, replacing any
 * earlier value.
 */
package com.talvonix.base.ui.checkout.payment.money;

public final class CheckoutPaymentMoneyInjector {
    public static void injectPresenter(CheckoutPaymentMoneyActivity activity, CheckoutPaymentMoneyPresenter presenter) {
        activity.presenter = presenter;
    }
}
