/*
 * Injector that fills a UserAddressFragment's dependencies; its factory takes the fragment
 * instance and returns that injector.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.address.user.UserAddressFragment;

import dagger.android.AndroidInjector;

public interface UserAddressFragmentComponent extends AndroidInjector<UserAddressFragment> {

    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<UserAddressFragment> {
    }

}
