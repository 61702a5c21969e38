/*
 * Supplies an OkHttp Interceptor by passing a Context and AppPreferences to
 * NetworkModule.provideApiKeyInterceptor. The instance get() resolves both dependencies from their
 * providers and then delegates to the static provideApiKeyInterceptor. The static method can also
 * be called directly with values already in hand. The module is called again on every get(), so
 * any caching must happen outside this class.
 */
package com.talvonix.base.di2;

import android.content.Context;

import com.talvonix.base.util.storage.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class ProvideApiKeyInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferenceHelperProvider;

  public ProvideApiKeyInterceptorFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public Interceptor get() {
    // Both providers are resolved here at request time, not in the constructor: the context first,
    // then the preferences.
    return provideApiKeyInterceptor(module, contextProvider.get(), preferenceHelperProvider.get());
  }

  public static ProvideApiKeyInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<AppPreferences> preferenceHelperProvider) {
    return new ProvideApiKeyInterceptorFactory(module, contextProvider, preferenceHelperProvider);
  }

  public static Interceptor provideApiKeyInterceptor(NetworkModule instance, Context context,
      AppPreferences preferenceHelper) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message at
    // once, so consumers never receive a null interceptor.
    return Preconditions.checkNotNull(instance.provideApiKeyInterceptor(context, preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
