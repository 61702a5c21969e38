package com.talvonix.base.ui.login.verification;

public final class CodeVerificationPresenterProvider implements k.b.c<CodeVerificationPresenter> {
  public static CodeVerificationPresenter provideInstance() {
    return new CodeVerificationPresenter();
  }
}
