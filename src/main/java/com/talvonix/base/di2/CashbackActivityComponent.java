/*
 * Injector that fills a CashbackActivity's dependencies, with a factory built from that activity.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.cashback.CashbackActivity;

import dagger.android.AndroidInjector;

public interface CashbackActivityComponent extends AndroidInjector<CashbackActivity> {

    interface Factory extends AndroidInjector.Factory<CashbackActivity> {
    }
}
