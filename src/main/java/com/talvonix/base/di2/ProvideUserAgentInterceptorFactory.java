/*
 * Supplies an OkHttp Interceptor by passing a Context and AppPreferences to
 * NetworkModule.provideUserAgentInterceptor. get() resolves both from their providers on each call
 * and delegates to the static provideUserAgentInterceptor. That static method guards against a
 * null return. The module is invoked again each time, and nothing here caches the interceptor.
 */
package com.talvonix.base.di2;

import android.content.Context;

import com.talvonix.base.util.storage.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class ProvideUserAgentInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferenceHelperProvider;

  public ProvideUserAgentInterceptorFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public Interceptor get() {
    // The providers are read at call time, context before preferences, so their current bindings
    // are what the module receives.
    return provideUserAgentInterceptor(module, contextProvider.get(), preferenceHelperProvider.get());
  }

  public static ProvideUserAgentInterceptorFactory create(NetworkModule module, Provider<Context> contextProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    return new ProvideUserAgentInterceptorFactory(module, contextProvider, preferenceHelperProvider);
  }

  public static Interceptor provideUserAgentInterceptor(NetworkModule instance, Context context,
      AppPreferences preferenceHelper) {
    // A null interceptor from the module becomes an immediate NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideUserAgentInterceptor(context, preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
