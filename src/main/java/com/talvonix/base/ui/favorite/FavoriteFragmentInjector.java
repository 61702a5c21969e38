/*
 * Static setters that place the adapter, the event bus and the presenter into a FavoriteFragment's
 * fields. Each one is a plain field assignment with no checks, so a null argument is stored as it
 * is.
 */
package com.talvonix.base.ui.favorite;

import com.talvonix.base.util2.RxEventBus;

public final class FavoriteFragmentInjector {
    public static void injectAdapter(FavoriteFragment fragment, FavoritePositionsAdapter favoritePositionsAdapter) {
        fragment.mAdapter = favoritePositionsAdapter;
    }

    public static void injectRxEventBus(FavoriteFragment fragment, RxEventBus rxEventBus) {
        fragment.mRxEventBus = rxEventBus;
    }

    public static void injectPresenter(FavoriteFragment fragment, FavoritePresenter favoritePresenter) {
        fragment.presenter = favoritePresenter;
    }

}
