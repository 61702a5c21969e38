package com.talvonix.base.di2;

import android.content.Context;

import com.talvonix.base.util.storage.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class ProvideCacheFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferenceHelperProvider;

  public ProvideCacheFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public Interceptor get() {
    return provideCache(module, contextProvider.get(), preferenceHelperProvider.get());
  }

  public static ProvideCacheFactory create(NetworkModule module, Provider<Context> contextProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    return new ProvideCacheFactory(module, contextProvider, preferenceHelperProvider);
  }

  public static Interceptor provideCache(NetworkModule instance, Context context,
      AppPreferences preferenceHelper) {
    return Preconditions.checkNotNull(instance.provideUserAgentInterceptor(context, preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
