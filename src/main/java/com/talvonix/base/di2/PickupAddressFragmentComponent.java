/*
 * Injector that fills a PickupAddressFragment's dependencies; its factory takes the fragment
 * instance and returns the injector that will fill it.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment;

import dagger.android.AndroidInjector;

public interface PickupAddressFragmentComponent extends AndroidInjector<PickupAddressFragment> {

    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<PickupAddressFragment> {
    }

}
