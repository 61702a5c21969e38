package com.talvonix.base.di2;

import com.talvonix.base.order.RetrofitErrorHandler;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProvideApiFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> preferenceHelperProvider;

  private final Provider<RetrofitErrorHandler> dependencyProvider;

  public ProvideApiFactory(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> preferenceHelperProvider,
      Provider<RetrofitErrorHandler> dependencyProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Retrofit get() {
    return provideApi(module, gsonProvider.get(), preferenceHelperProvider.get(), dependencyProvider.get());
  }

  public static ProvideApiFactory create(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> preferenceHelperProvider,
      Provider<RetrofitErrorHandler> dependencyProvider) {
    return new ProvideApiFactory(module, gsonProvider, preferenceHelperProvider, dependencyProvider);
  }

  public static Retrofit provideApi(NetworkModule instance, Gson gson, OkHttpClient client,
      RetrofitErrorHandler callAdapter) {
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, client, callAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
