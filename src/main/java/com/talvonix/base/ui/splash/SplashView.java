/*
 * Callbacks SplashPresenter drives: locale change, network or server error, and three navigation
 * targets.
 */
package com.talvonix.base.ui.splash;

import moxy.MvpView;

public interface SplashView extends MvpView {
    void applyLocale(String locale);

    void showNetworkError();

    void openModeSelect();

    void openMain();

    void showServerError();

    void openCitySelect();

}
