package com.talvonix.base.ui.checkout;

import k.b.c;

public final class CheckoutPresenterFactory implements c<CheckoutPresenter> {
  public static final CheckoutPresenter providePresenter() {
    return new CheckoutPresenter();
  }
}
