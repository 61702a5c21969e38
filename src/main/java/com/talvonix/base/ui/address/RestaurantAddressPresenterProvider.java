/*
 * Factory whose get builds a new RestaurantAddressPresenter on every call; the presenter takes no
 * constructor arguments.
 */
package com.talvonix.base.ui.address;

import dagger.internal.Factory;

public final class RestaurantAddressPresenterProvider implements Factory<RestaurantAddressPresenter> {
    @Override
    public RestaurantAddressPresenter get() {
        return create();
    }


    public static RestaurantAddressPresenter create() {
        return new RestaurantAddressPresenter();
    }
}
