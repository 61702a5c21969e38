package com.talvonix.base.ui.checkout.time;

import k.b.c;

public final class CheckoutTimePresenterFactory implements c<CheckoutTimePresenter> {
    public static CheckoutTimePresenter create() {
        return new CheckoutTimePresenter();
    }
}
