/*
 * Injector that fills a CheckoutPaymentCardsActivity's dependencies, with a factory that creates
 * it from the activity instance.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivity;

import dagger.android.AndroidInjector;

public interface CheckoutPaymentCardsActivityComponent extends AndroidInjector<CheckoutPaymentCardsActivity> {

    interface Factory extends AndroidInjector.Factory<CheckoutPaymentCardsActivity> {
    }
}
