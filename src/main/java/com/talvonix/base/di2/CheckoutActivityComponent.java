/*
 * Injector that fills a CheckoutActivity's dependencies, with a factory that creates it from that
 * activity.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.CheckoutActivity;

import dagger.android.AndroidInjector;

public interface CheckoutActivityComponent extends AndroidInjector<CheckoutActivity>  {

    interface Factory extends AndroidInjector.Factory<CheckoutActivity> {
    }
}
