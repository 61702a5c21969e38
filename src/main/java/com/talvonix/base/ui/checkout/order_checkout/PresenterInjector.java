package com.talvonix.base.ui.checkout.order_checkout;

public final class PresenterInjector {
  public static void injectPresenter(OrderCheckoutFragment instance,
      OrderCheckoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
