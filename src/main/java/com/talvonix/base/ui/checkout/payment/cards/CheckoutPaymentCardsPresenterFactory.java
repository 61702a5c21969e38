/*
 * Supplies a new card payment presenter on each request, because get() and create() never reuse an
 * instance.
 */
package com.talvonix.base.ui.checkout.payment.cards;

import dagger.internal.Factory;

public final class CheckoutPaymentCardsPresenterFactory implements Factory<CheckoutPaymentCardsPresenter> {
    public static CheckoutPaymentCardsPresenter create() {
        return new CheckoutPaymentCardsPresenter();
    }

    @Override
    public CheckoutPaymentCardsPresenter get() {
        return create();
    }
}
