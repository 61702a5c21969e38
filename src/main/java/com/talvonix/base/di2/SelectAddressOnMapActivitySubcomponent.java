/*
 * Declares an AndroidInjector for SelectAddressOnMapActivity, whose nested Builder serves as the
 * factory creating those injectors.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.map_address.SelectAddressOnMapActivity;

import dagger.android.AndroidInjector;

public interface SelectAddressOnMapActivitySubcomponent extends AndroidInjector<SelectAddressOnMapActivity> {

        interface Builder extends AndroidInjector.Factory<SelectAddressOnMapActivity> { }

}
