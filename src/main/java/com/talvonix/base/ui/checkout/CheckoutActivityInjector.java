/*
 * Assigns the presenter and event bus fields of a CheckoutActivity from outside the class, with
 * one static method for each field.
 */
package com.talvonix.base.ui.checkout;

import com.talvonix.base.util2.RxEventBus;

public final class CheckoutActivityInjector {
  public static final void injectPresenter(CheckoutActivity instance, CheckoutPresenter presenter) {
    instance.presenter = presenter;
  }

  public static final void injectEventBus(CheckoutActivity instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
