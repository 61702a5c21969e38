package com.talvonix.base.ui.address;

public final class RestaurantAddressPresenterProvider implements k.b.c<RestaurantAddressPresenter> {
    public static RestaurantAddressPresenter create() {
        return new RestaurantAddressPresenter();
    }
}
