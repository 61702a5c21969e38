package com.talvonix.base.ui.checkout.address.pickup;

public final class PickupAddressPresenterFactory implements k.b.c<PickupAddressPresenter> {
    public static PickupAddressPresenter newInstance() {
        return new PickupAddressPresenter();
    }
}
