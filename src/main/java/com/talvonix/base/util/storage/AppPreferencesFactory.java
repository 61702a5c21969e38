/*
 * Dagger factory for AppPreferences that holds providers for the Context and the Gson instance.
 * get() takes one of each and constructs a new AppPreferences on every call, because this class
 * itself keeps no instance. create and newInstance are static shortcuts, the second skipping the
 * providers entirely.
 */
package com.talvonix.base.util.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    public AppPreferencesFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AppPreferences get() {
        // Each call runs the AppPreferences constructor, which builds its encrypted store anew.
        return newInstance(contextProvider.get(), gsonProvider.get());
    }

    public static AppPreferencesFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new AppPreferencesFactory(contextProvider, gsonProvider);
    }

    public static AppPreferences newInstance(Context context, Gson gson) {
        return new AppPreferences(context, gson);
    }
}
