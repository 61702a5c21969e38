/*
 * Dagger factory that builds a new SplashPresenter on each get, with no dependencies passed in.
 */
package com.talvonix.base.ui.splash;

import dagger.internal.Factory;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    @Override
    public SplashPresenter get() {
        return create();
    }

    public static SplashPresenter create() {

        return new SplashPresenter();
    }
}
