/*
 * Injector that fills a PhoneFragment's dependencies, with a factory that creates it from the
 * fragment instance.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.login.phone.PhoneFragment;

import dagger.android.AndroidInjector;

public interface PhoneFragmentComponent extends AndroidInjector<PhoneFragment> {


    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<PhoneFragment> {
    }

}
