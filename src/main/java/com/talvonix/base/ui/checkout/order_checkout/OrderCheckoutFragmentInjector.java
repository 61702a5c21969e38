/*
 * Assigns the given presenter to the fragment's presenter field and does nothing else.
 */
package com.talvonix.base.ui.checkout.order_checkout;

public final class OrderCheckoutFragmentInjector {
  public static void injectPresenter(OrderCheckoutFragment instance,
      OrderCheckoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
