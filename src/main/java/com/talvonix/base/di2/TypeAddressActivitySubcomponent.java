/*
 * Declares an AndroidInjector for TypeAddressActivity; the nested Builder is its
 * AndroidInjector.Factory.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.address.type.TypeAddressActivity;

import dagger.android.AndroidInjector;

public interface TypeAddressActivitySubcomponent extends AndroidInjector<TypeAddressActivity> {

        interface Builder extends AndroidInjector.Factory<TypeAddressActivity> { }

}
