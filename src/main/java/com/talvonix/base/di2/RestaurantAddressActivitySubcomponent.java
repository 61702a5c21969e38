/*
 * Declares an AndroidInjector for RestaurantAddressActivity; the nested Builder is its
 * AndroidInjector.Factory.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.address.RestaurantAddressActivity;

import dagger.android.AndroidInjector;

public interface RestaurantAddressActivitySubcomponent extends AndroidInjector<RestaurantAddressActivity> {

        interface Builder extends AndroidInjector.Factory<RestaurantAddressActivity> { }

}
