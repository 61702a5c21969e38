/*
 * Shared Rx error consumer that prints the throwable's stack trace and does nothing else.
 */
package com.talvonix.base.ui.checkout.address;

import io.reactivex.rxjava3.functions.Consumer;

final class ThrowableLogger implements Consumer<Throwable> {
  public static final ThrowableLogger INSTANCE = new ThrowableLogger();

  @Override
  public final void accept(Throwable it) {
    it.printStackTrace();
  }

  ThrowableLogger() {
  }
}
