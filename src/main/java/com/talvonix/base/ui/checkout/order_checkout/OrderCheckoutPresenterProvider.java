package com.talvonix.base.ui.checkout.order_checkout;

public final class OrderCheckoutPresenterProvider implements k.b.c<OrderCheckoutPresenter> {
  public static OrderCheckoutPresenter createPresenter() {
    return new OrderCheckoutPresenter();
  }
}
