/*
 * Injector that fills a DeliveryTypeActivity's dependencies; its factory takes the activity
 * instance and returns that injector.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.delivery.DeliveryTypeActivity;

import dagger.android.AndroidInjector;

public interface DeliveryTypeActivityComponent extends AndroidInjector<DeliveryTypeActivity> {

    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<DeliveryTypeActivity> {
    }


}
