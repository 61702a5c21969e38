/*
 * Injector that fills an OrderCheckoutFragment's dependencies; its factory takes the fragment
 * instance and returns the injector that will fill it.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.order_checkout.OrderCheckoutFragment;

import dagger.android.AndroidInjector;

public interface OrderCheckoutFragmentComponent extends AndroidInjector<OrderCheckoutFragment> {

    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<OrderCheckoutFragment> {
    }

}
