package com.talvonix.base.di2;

import android.content.Context;

import com.talvonix.base.util.storage.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class ProvideStorageFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferenceHelperProvider;

  public ProvideStorageFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public Interceptor get() {
    return provideStorage(module, contextProvider.get(), preferenceHelperProvider.get());
  }

  public static ProvideStorageFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<AppPreferences> preferenceHelperProvider) {
    return new ProvideStorageFactory(module, contextProvider, preferenceHelperProvider);
  }

  public static Interceptor provideStorage(NetworkModule instance, Context context,
      AppPreferences preferenceHelper) {
    return Preconditions.checkNotNull(instance.provideApiKeyInterceptor(context, preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
