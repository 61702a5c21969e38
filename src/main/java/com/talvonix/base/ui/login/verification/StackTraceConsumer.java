/*
 * Shared stateless error consumer that prints the throwable's stack trace and nothing more.
 */
package com.talvonix.base.ui.login.verification;

import io.reactivex.rxjava3.functions.Consumer;

final class StackTraceConsumer implements Consumer<Throwable> {
  public static final StackTraceConsumer instance = new StackTraceConsumer();

  @Override
  public final void accept(Throwable it) {
    it.printStackTrace();
  }
}
