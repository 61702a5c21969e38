/*
 * Injection helper that stores the given presenter in SplashActivity's presenter field.
 */
package com.talvonix.base.ui.splash;

public final class SplashActivityInjector {
    public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {

        instance.presenter = presenter;
    }
}
