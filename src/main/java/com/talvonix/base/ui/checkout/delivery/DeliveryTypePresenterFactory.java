package com.talvonix.base.ui.checkout.delivery;

import k.b.c;

public final class DeliveryTypePresenterFactory implements c<DeliveryTypePresenter> {

    public static DeliveryTypePresenter newInstance() {
        return new DeliveryTypePresenter();
    }
}
