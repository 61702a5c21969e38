/*
 * Injector that fills a CheckoutAddressActivity's dependencies, with a factory that creates it
 * from that activity.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.address.CheckoutAddressActivity;

import dagger.android.AndroidInjector;

public interface CheckoutAddressActivityComponent extends AndroidInjector<CheckoutAddressActivity> {

    interface Factory extends AndroidInjector.Factory<CheckoutAddressActivity> {
    }
}
