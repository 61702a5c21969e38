package com.talvonix.base.ui.checkout.payment;

public final class CheckoutPaymentPresenterFactory implements k.b.c<CheckoutPaymentPresenter> {
    public static CheckoutPaymentPresenter createPresenter() {
        return new CheckoutPaymentPresenter();
    }
}
