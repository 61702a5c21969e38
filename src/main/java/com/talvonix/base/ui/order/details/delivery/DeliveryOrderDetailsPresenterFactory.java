/*
 * Dagger factory that returns a newly constructed DeliveryOrderDetailsPresenter on every get call,
 * with no injected dependencies.
 */
package com.talvonix.base.ui.order.details.delivery;

import dagger.internal.Factory;

public final class DeliveryOrderDetailsPresenterFactory implements Factory<DeliveryOrderDetailsPresenter> {
    @Override
    public DeliveryOrderDetailsPresenter get() {
        return createPresenter();
    }

    public static DeliveryOrderDetailsPresenter createPresenter() {
        return new DeliveryOrderDetailsPresenter();
    }
}
