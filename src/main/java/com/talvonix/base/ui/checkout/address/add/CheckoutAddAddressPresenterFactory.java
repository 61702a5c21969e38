package com.talvonix.base.ui.checkout.address.add;

public final class CheckoutAddAddressPresenterFactory implements k.b.c<CheckoutAddAddressPresenter> {
    public static CheckoutAddAddressPresenter newPresenter() {
        return new CheckoutAddAddressPresenter();
    }
}
