/*
 * Dagger factory that builds a new PickupAddressPresenter on each get call, with no constructor
 * dependencies.
 */
package com.talvonix.base.ui.checkout.address.pickup;

import dagger.internal.Factory;
public final class PickupAddressPresenterFactory implements Factory<PickupAddressPresenter> {
    public static PickupAddressPresenter newInstance() {
        return new PickupAddressPresenter();
    }

    @Override
    public PickupAddressPresenter get() {
        return newInstance();
    }
}
