package com.talvonix.base.di2;

import dagger.internal.Factory;

public final class ProvideIntegerFactory implements Factory<Integer> {
  private final NetworkModule module;

  public ProvideIntegerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInteger(module);
  }

  public static ProvideIntegerFactory create(NetworkModule module) {
    return new ProvideIntegerFactory(module);
  }

  public static int provideInteger(NetworkModule instance) {
    return instance.getTimeout();
  }
}
