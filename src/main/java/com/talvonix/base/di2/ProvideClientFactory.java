/*
 * Produces the OkHttpClient by feeding an Integer and two Interceptors into
 * NetworkModule.provideHttpClient. get() pulls each value from its provider, with the Integer
 * unboxed into the int time parameter. The static provideClient then rejects a null result.
 */
package com.talvonix.base.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ProvideClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * If this provider yields null, unboxing it for provideClient's int parameter throws a
   * NullPointerException before the module is reached.
   */
  private final Provider<Integer> intProvider;

  private final Provider<Interceptor> firstProvider;

  private final Provider<Interceptor> secondProvider;

  public ProvideClientFactory(NetworkModule module, Provider<Integer> intProvider,
      Provider<Interceptor> firstProvider, Provider<Interceptor> secondProvider) {
    this.module = module;
    this.intProvider = intProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public OkHttpClient get() {
    // Argument order matters here: firstProvider becomes the upstream interceptor and
    // secondProvider the downstream one, so swapping the providers at construction swaps their
    // roles.
    return provideClient(module, intProvider.get(), firstProvider.get(), secondProvider.get());
  }

  public static ProvideClientFactory create(NetworkModule module, Provider<Integer> intProvider,
      Provider<Interceptor> firstProvider, Provider<Interceptor> secondProvider) {
    return new ProvideClientFactory(module, intProvider, firstProvider, secondProvider);
  }

  public static OkHttpClient provideClient(NetworkModule instance, int time,
      Interceptor upstream, Interceptor downstream) {
    return Preconditions.checkNotNull(instance.provideHttpClient(time, upstream, downstream), "Cannot return null from a non-@Nullable @Provides method");
  }
}
