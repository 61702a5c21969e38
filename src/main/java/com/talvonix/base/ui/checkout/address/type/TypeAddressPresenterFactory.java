package com.talvonix.base.ui.checkout.address.type;

public final class TypeAddressPresenterFactory implements k.b.c<TypeAddressPresenter> {
    public static TypeAddressPresenter newInstance() {
        return new TypeAddressPresenter();
    }
}
