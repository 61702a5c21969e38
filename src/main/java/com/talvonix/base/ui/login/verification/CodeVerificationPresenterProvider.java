/*
 * Dagger factory that returns a new CodeVerificationPresenter on every get call; it needs no
 * dependencies.
 */
package com.talvonix.base.ui.login.verification;

import dagger.internal.Factory;

public final class CodeVerificationPresenterProvider implements Factory<CodeVerificationPresenter> {
  @Override
  public CodeVerificationPresenter get() {
    return provideInstance();
  }

  public static CodeVerificationPresenter provideInstance() {
    return new CodeVerificationPresenter();
  }
}
