/*
 * Static setter that places a CodeVerificationPresenter into a CodeVerificationFragment's field.
 */
package com.talvonix.base.ui.login.verification;

public final class CodeVerificationFragmentInjector {
  public static void injectPresenter(CodeVerificationFragment target,
      CodeVerificationPresenter codeVerificationPresenter) {
    target.codeVerificationPresenter = codeVerificationPresenter;
  }
}
