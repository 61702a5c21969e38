/*
 * Dagger factory that returns a new PhonePresenter on every get call; it needs no dependencies.
 */
package com.talvonix.base.ui.login.phone;

import dagger.internal.Factory;

public final class PhonePresenterProvider implements Factory<PhonePresenter> {
  @Override
  public PhonePresenter get() {
    return provideInstance();
  }

  public static PhonePresenter provideInstance() {
    return new PhonePresenter();
  }
}
