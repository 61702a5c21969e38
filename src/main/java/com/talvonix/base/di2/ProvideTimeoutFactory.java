/*
 * A Dagger factory that reads the network timeout from NetworkModule.getTimeout each time get() is
 * called.
 */
package com.talvonix.base.di2;

import dagger.internal.Factory;

public final class ProvideTimeoutFactory implements Factory<Integer> {
  private final NetworkModule module;

  public ProvideTimeoutFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int from the module is boxed to Integer here to fit Factory<Integer>.
    return provideTimeout(module);
  }

  public static ProvideTimeoutFactory create(NetworkModule module) {
    return new ProvideTimeoutFactory(module);
  }

  public static int provideTimeout(NetworkModule instance) {
    return instance.getTimeout();
  }
}
