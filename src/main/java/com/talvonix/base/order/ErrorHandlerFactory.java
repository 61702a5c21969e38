/*
 * Dagger factory that builds RetrofitErrorHandler instances from an event bus and a preferences
 * store. get pulls a fresh value from each provider and constructs a new handler on every call, so
 * each injection point receives its own instance rather than a shared one.
 */
package com.talvonix.base.order;

import com.talvonix.base.util.storage.AppPreferences;
import com.talvonix.base.util2.RxEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorHandlerFactory implements Factory<RetrofitErrorHandler> {
    private final Provider<AppPreferences> preferencesHelperProvider;
    private final Provider<RxEventBus> rxEventBusProvider;

    public ErrorHandlerFactory(Provider<RxEventBus> rxEventBusProvider, Provider<AppPreferences> preferencesHelperProvider) {
        this.rxEventBusProvider = rxEventBusProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static ErrorHandlerFactory create(Provider<RxEventBus> rxEventBusProvider, Provider<AppPreferences> preferencesHelperProvider) {
        return new ErrorHandlerFactory(rxEventBusProvider, preferencesHelperProvider);
    }

    public static RetrofitErrorHandler newInstance(RxEventBus rxEventBus, AppPreferences appPreferences) {
        return new RetrofitErrorHandler(rxEventBus, appPreferences);
    }

    @Override
    public RetrofitErrorHandler get() {
        // Providers are read in constructor order, event bus first and preferences second,
        // matching the order that create and newInstance also use.
        return newInstance(rxEventBusProvider.get(), preferencesHelperProvider.get());
    }
}
