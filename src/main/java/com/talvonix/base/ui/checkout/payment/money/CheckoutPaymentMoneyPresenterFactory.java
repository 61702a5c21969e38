package com.talvonix.base.ui.checkout.payment.money;

import k.b.c;

public final class CheckoutPaymentMoneyPresenterFactory implements c<CheckoutPaymentMoneyPresenter> {
    public static CheckoutPaymentMoneyPresenter create() {
        return new CheckoutPaymentMoneyPresenter();
    }
}
