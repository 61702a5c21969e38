/*
 * Dagger factory whose get and static providePresenter each return a new CheckoutPresenter.
 */
package com.talvonix.base.ui.checkout;

import dagger.internal.Factory;

public final class CheckoutPresenterFactory implements Factory<CheckoutPresenter> {
  public static final CheckoutPresenter providePresenter() {
    return new CheckoutPresenter();
  }

  @Override
  public CheckoutPresenter get() {
    return providePresenter();
  }
}
