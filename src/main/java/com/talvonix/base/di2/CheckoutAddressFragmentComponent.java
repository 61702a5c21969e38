/*
 * Injector that fills a CheckoutAddressFragment's dependencies; its factory takes the fragment
 * instance and returns the injector that will fill it.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.address.CheckoutAddressFragment;

import dagger.android.AndroidInjector;

public interface CheckoutAddressFragmentComponent extends AndroidInjector<CheckoutAddressFragment> {

    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<CheckoutAddressFragment> {
    }

}
