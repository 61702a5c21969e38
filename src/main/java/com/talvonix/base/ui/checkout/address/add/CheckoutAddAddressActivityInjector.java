/*
 * Sets the presenter field of a given activity to a presenter the caller supplies.
 */
package com.talvonix.base.ui.checkout.address.add;

public final  class CheckoutAddAddressActivityInjector {

    public static void injectPresenter(CheckoutAddAddressActivity instance, CheckoutAddAddressPresenter presenter) {
        instance.presenter = presenter;
    }
}
