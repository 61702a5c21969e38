package com.talvonix.base.ui.checkout.address.user;

public final class UserAddressPresenterFactory implements k.b.c<UserAddressPresenter> {
    public static UserAddressPresenter newInstance() {
        return new UserAddressPresenter();
    }
}
