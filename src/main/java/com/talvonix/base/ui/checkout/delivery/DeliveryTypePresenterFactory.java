/*
 * Dagger factory that returns a new DeliveryTypePresenter on each get call, with no constructor
 * dependencies.
 */
package com.talvonix.base.ui.checkout.delivery;

import dagger.internal.Factory;

public final class DeliveryTypePresenterFactory implements Factory<DeliveryTypePresenter> {

    public static DeliveryTypePresenter newInstance() {
        return new DeliveryTypePresenter();
    }

    @Override
    public DeliveryTypePresenter get() {
        return newInstance();
    }
}
