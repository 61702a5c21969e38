package com.talvonix.base.ui.checkout.payment.cards;

import k.b.c;

public final class CheckoutPaymentCardsPresenterFactory implements c<CheckoutPaymentCardsPresenter> {
    public static CheckoutPaymentCardsPresenter create() {
        return new CheckoutPaymentCardsPresenter();
    }
}
