package com.talvonix.base.ui.login.verification;

final class StackTraceConsumer<T> implements m.a.a.e.c<Throwable> {
  public static final StackTraceConsumer instance = new StackTraceConsumer();

  @Override
  public final void a(Throwable it) {
    it.printStackTrace();
  }
}
