/*
 * Injector that fills a CheckoutPaymentMoneyActivity's dependencies, with a factory that creates
 * it from the activity instance.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyActivity;

import dagger.android.AndroidInjector;

public interface CheckoutPaymentMoneyActivityComponent extends AndroidInjector<CheckoutPaymentMoneyActivity> {

    interface Factory extends AndroidInjector.Factory<CheckoutPaymentMoneyActivity> {
    }
}
