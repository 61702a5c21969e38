/*
 * Injector that fills a CheckoutPaymentActivity's dependencies, with a factory that creates it
 * from that activity.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity;

import dagger.android.AndroidInjector;

public interface CheckoutPaymentActivityComponent extends AndroidInjector<CheckoutPaymentActivity>  {

    interface Factory extends AndroidInjector.Factory<CheckoutPaymentActivity> {
    }
}
