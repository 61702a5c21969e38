/*
 * Dagger factory whose get and static providePresenter each create a new CheckoutAddressPresenter,
 * so no instance is shared between calls.
 */
package com.talvonix.base.ui.checkout.address;

import dagger.internal.Factory;

public final class CheckoutAddressPresenterFactory implements Factory<CheckoutAddressPresenter> {
  public static final CheckoutAddressPresenter providePresenter() {
    return new CheckoutAddressPresenter();
  }

  @Override
  public CheckoutAddressPresenter get() {
    return providePresenter();
  }
}
