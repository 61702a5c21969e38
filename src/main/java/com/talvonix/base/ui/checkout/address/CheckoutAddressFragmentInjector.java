/*
 * Assigns the address-list adapter, preferences helper and presenter fields of a
 * CheckoutAddressFragment from outside it, with one static method for each field; each call
 * overwrites what the field held.
 */
package com.talvonix.base.ui.checkout.address;

import com.talvonix.base.util.storage.AppPreferences;

public final class CheckoutAddressFragmentInjector {
  public static final void injectAdapter(CheckoutAddressFragment instance, AddressListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static final void injectHelper(CheckoutAddressFragment instance, AppPreferences helper) {
    instance.preferencesHelper = helper;
  }

  public static final void injectPresenter(CheckoutAddressFragment instance, CheckoutAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
