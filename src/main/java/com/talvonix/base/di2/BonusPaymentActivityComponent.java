/*
 * Injector that fills a BonusPaymentActivity's dependencies, with a factory that creates it from
 * the activity instance.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.bonus.BonusPaymentActivity;

import dagger.android.AndroidInjector;

public interface BonusPaymentActivityComponent extends AndroidInjector<BonusPaymentActivity> {

    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<BonusPaymentActivity> {
    }


}
