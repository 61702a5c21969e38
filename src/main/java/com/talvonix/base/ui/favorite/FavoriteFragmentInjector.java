package com.talvonix.base.ui.favorite;

import com.talvonix.base.util2.RxEventBus;

public final class FavoriteFragmentInjector {
    public static void injectNavigator(FavoriteFragment fragment, FavoritePositionsAdapter favoritePositionsAdapter) {
        fragment.adapter = favoritePositionsAdapter;
    }

    public static void injectPreferences(FavoriteFragment fragment, RxEventBus rxEventBus) {
        fragment.rxEventBus3 = rxEventBus;
    }

    public static void injectPresenter(FavoriteFragment fragment, FavoritePresenter favoritePresenter) {
        fragment.presenter = favoritePresenter;
    }

}
