/*
 * Dagger factory that builds a new presenter on each get call, with no dependencies passed in.
 */
package com.talvonix.base.ui.checkout.payment;

import dagger.internal.Factory;
public final class CheckoutPaymentPresenterFactory implements Factory<CheckoutPaymentPresenter> {
    public static CheckoutPaymentPresenter createPresenter() {
        return new CheckoutPaymentPresenter();
    }

    @Override
    public CheckoutPaymentPresenter get() {
        return createPresenter();
    }
}
