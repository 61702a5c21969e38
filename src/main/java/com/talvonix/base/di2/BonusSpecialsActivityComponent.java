/*
 * Injector that fills a BonusSpecialsActivity's dependencies, with a factory that creates it from
 * that activity.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity;

import dagger.android.AndroidInjector;

public interface BonusSpecialsActivityComponent extends AndroidInjector<BonusSpecialsActivity>  {

    interface Factory extends AndroidInjector.Factory<BonusSpecialsActivity> {
    }
}
