package com.talvonix.base.ui.checkout.map_address;

public final class SelectAddressOnMapPresenterFactory implements k.b.c<SelectAddressOnMapPresenter> {

    public static SelectAddressOnMapPresenter create() {
        return new SelectAddressOnMapPresenter();
    }
}
