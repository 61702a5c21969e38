/*
 * Builds the AppService API by passing a Retrofit instance to NetworkModule.provideAppService.
 * Each get() fetches the Retrofit from its provider and delegates to the static provideAppService,
 * which refuses a null result.
 */
package com.talvonix.base.di2;

import com.talvonix.base.network.api.AppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideAppServiceFactory implements Factory<AppService> {
  private final NetworkModule module;

  private final Provider<Retrofit> apiProvider;

  public ProvideAppServiceFactory(NetworkModule module, Provider<Retrofit> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AppService get() {
    // The Retrofit is looked up on every call, so a provider that returns a new instance each time
    // gives each service its own Retrofit.
    return provideAppService(module, apiProvider.get());
  }

  public static ProvideAppServiceFactory create(NetworkModule module,
      Provider<Retrofit> apiProvider) {
    return new ProvideAppServiceFactory(module, apiProvider);
  }

  public static AppService provideAppService(NetworkModule instance, Retrofit api) {
    // Fails fast with a NullPointerException if the module returns null instead of a service.
    return Preconditions.checkNotNull(instance.provideAppService(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
