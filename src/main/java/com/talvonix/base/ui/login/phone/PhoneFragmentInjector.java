package com.talvonix.base.ui.login.phone;

/**
 * Sets the fragment's presenter field directly, so that field must stay visible to this package.
 */
public final class PhoneFragmentInjector {
  public static void injectPresenter(PhoneFragment target, PhonePresenter phonePresenter) {
    target.phonePresenter = phonePresenter;
  }
}
