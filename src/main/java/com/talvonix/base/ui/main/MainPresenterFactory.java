/*
 * Dagger factory that builds a new MainPresenter on each get, taking the Context from the provider
 * at that moment; create does the same with a Context already in hand.
 */
package com.talvonix.base.ui.main;

import android.content.Context;

public final class MainPresenterFactory implements dagger.internal.Factory<MainPresenter> {
    private final javax.inject.Provider<Context> contextProvider;

    public MainPresenterFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MainPresenter get() {
        return create(contextProvider.get());
    }

    public static MainPresenter create(Context context) {
        return new MainPresenter(context);
    }
}
