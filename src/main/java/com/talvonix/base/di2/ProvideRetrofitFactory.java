/*
 * A Dagger factory that makes Retrofit instances through NetworkModule.provideRetrofit. On each
 * request it takes a Gson, an OkHttpClient and a RetrofitErrorHandler from its three providers.
 * The static provideRetrofit lets callers build the instance directly from ready objects instead
 * of providers.
 */
package com.talvonix.base.di2;

import com.talvonix.base.order.RetrofitErrorHandler;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RetrofitErrorHandler> errorHandlerProvider;

  public ProvideRetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<RetrofitErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public Retrofit get() {
    // Every call asks all three providers and the module again, so the factory itself keeps no
    // instance between calls.
    return provideRetrofit(module, gsonProvider.get(), clientProvider.get(), errorHandlerProvider.get());
  }

  public static ProvideRetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<RetrofitErrorHandler> errorHandlerProvider) {
    return new ProvideRetrofitFactory(module, gsonProvider, clientProvider, errorHandlerProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, Gson gson, OkHttpClient client,
      RetrofitErrorHandler callAdapter) {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with this
    // message, instead of handing null to the graph.
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, client, callAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
