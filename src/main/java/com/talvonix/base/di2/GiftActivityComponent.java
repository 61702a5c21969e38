/*
 * Injector that fills a GiftActivity's dependencies, with a factory built from that activity.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.gift.GiftActivity;

import dagger.android.AndroidInjector;

public interface GiftActivityComponent extends AndroidInjector<GiftActivity> {

    interface Factory extends AndroidInjector.Factory<GiftActivity> {
    }
}
