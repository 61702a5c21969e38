/*
 * Injector that fills a DeliveryOrderDetailsActivity's dependencies; its factory takes the
 * activity instance and returns the injector that will fill it.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity;

import dagger.android.AndroidInjector;

public interface DeliveryOrderDetailsActivityComponent extends AndroidInjector<DeliveryOrderDetailsActivity> {

    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<DeliveryOrderDetailsActivity> {
    }

}
