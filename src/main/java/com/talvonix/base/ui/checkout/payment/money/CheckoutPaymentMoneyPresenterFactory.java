/*
 * Builds a new money payment presenter on every get() or create() call, and nothing is cached.
 */
package com.talvonix.base.ui.checkout.payment.money;

import dagger.internal.Factory;

public final class CheckoutPaymentMoneyPresenterFactory implements Factory<CheckoutPaymentMoneyPresenter> {
    public static CheckoutPaymentMoneyPresenter create() {
        return new CheckoutPaymentMoneyPresenter();
    }

    @Override
    public CheckoutPaymentMoneyPresenter get() {
        return create();
    }
}
