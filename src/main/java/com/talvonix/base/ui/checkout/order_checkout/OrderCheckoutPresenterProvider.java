/*
 * Dagger factory for the checkout presenter: get and createPresenter each build a new presenter
 * with no injected arguments.
 */
package com.talvonix.base.ui.checkout.order_checkout;

import dagger.internal.Factory;
public final class OrderCheckoutPresenterProvider implements Factory<OrderCheckoutPresenter> {
  public static OrderCheckoutPresenter createPresenter() {
    return new OrderCheckoutPresenter();
  }

  @Override
  public OrderCheckoutPresenter get() {
    return createPresenter();
  }
}
