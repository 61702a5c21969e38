package com.talvonix.base.ui.checkout.address;

import k.b.c;

public final class CheckoutAddressPresenterFactory implements c<CheckoutAddressPresenter> {
  public static final CheckoutAddressPresenter providePresenter() {
    return new CheckoutAddressPresenter();
  }
}
