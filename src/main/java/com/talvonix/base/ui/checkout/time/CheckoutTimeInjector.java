/*
 * Assigns a presenter straight into the checkout time activity's presenter field.
 */
package com.talvonix.base.ui.checkout.time;

public final class CheckoutTimeInjector {
    public static void injectPresenter(CheckoutTimeActivity activity, CheckoutTimePresenter presenter) {
        activity.presenter = presenter;
    }
}
