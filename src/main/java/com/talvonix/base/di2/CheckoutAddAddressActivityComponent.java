/*
 * Injector that fills a CheckoutAddAddressActivity's dependencies, with a factory that creates it
 * from the activity instance.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressActivity;

import dagger.android.AndroidInjector;

public interface CheckoutAddAddressActivityComponent  extends AndroidInjector<CheckoutAddAddressActivity> {

    interface Factory extends AndroidInjector.Factory<CheckoutAddAddressActivity> {
    }
}
