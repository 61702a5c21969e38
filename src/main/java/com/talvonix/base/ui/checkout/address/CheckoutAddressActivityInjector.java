/*
 * Assigns the presenter and delivery-options adapter fields of a CheckoutAddressActivity, with one
 * static method for each field.
 */
package com.talvonix.base.ui.checkout.address;

public final class CheckoutAddressActivityInjector {
  public static final void injectPresenter(CheckoutAddressActivity instance, CheckoutAddressPresenter presenter) {
    instance.presenter = presenter;
  }

  public static final void injectAdapter(CheckoutAddressActivity instance, DeliveryOptionsAdapter adapter) {
    instance.adapter = adapter;
  }
}
