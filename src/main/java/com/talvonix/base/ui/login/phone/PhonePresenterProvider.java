package com.talvonix.base.ui.login.phone;

public final class PhonePresenterProvider implements k.b.c<PhonePresenter> {
  public static PhonePresenter provideInstance() {
    return new PhonePresenter();
  }
}
