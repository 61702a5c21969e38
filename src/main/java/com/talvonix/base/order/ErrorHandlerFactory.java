package com.talvonix.base.order;

import com.talvonix.base.util.storage.AppPreferences;
import com.talvonix.base.util2.RxEventBus;

import k.b.c;

import n.a.a;

public final class ErrorHandlerFactory implements c<RetrofitErrorHandler> {
    private final a<AppPreferences> preferencesHelperProvider;
    private final a<RxEventBus> rxEventBusProvider;

    public ErrorHandlerFactory(a<RxEventBus> rxEventBusProvider, a<AppPreferences> preferencesHelperProvider) {
        this.rxEventBusProvider = rxEventBusProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static ErrorHandlerFactory create(a<RxEventBus> rxEventBusProvider, a<AppPreferences> preferencesHelperProvider) {
        return new ErrorHandlerFactory(rxEventBusProvider, preferencesHelperProvider);
    }

    public static RetrofitErrorHandler newInstance(RxEventBus rxEventBus, AppPreferences appPreferences) {
        return new RetrofitErrorHandler(rxEventBus, appPreferences);
    }

    @Override
    public RetrofitErrorHandler get() {
        return newInstance(rxEventBusProvider.get(), preferencesHelperProvider.get());
    }
}
