/*
 * Dagger factory that returns a newly constructed PickupOrderDetailsPresenter on every get call,
 * with no injected dependencies.
 */
package com.talvonix.base.ui.order.details.pickup;

import dagger.internal.Factory;

public final class PickupOrderDetailsPresenterFactory implements Factory<PickupOrderDetailsPresenter> {
    @Override
    public PickupOrderDetailsPresenter get() {
        return createPresenter();
    }

    public static PickupOrderDetailsPresenter createPresenter() {
        return new PickupOrderDetailsPresenter();
    }
}
