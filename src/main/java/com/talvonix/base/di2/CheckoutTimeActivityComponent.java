/*
 * Injector that fills a CheckoutTimeActivity's dependencies, with a factory that creates it from
 * that activity.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.time.CheckoutTimeActivity;

import dagger.android.AndroidInjector;

public interface CheckoutTimeActivityComponent extends AndroidInjector<CheckoutTimeActivity> {

    interface Factory extends AndroidInjector.Factory<CheckoutTimeActivity> {
    }
}
