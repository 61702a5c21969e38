/*
 * Factory that builds a new FavoritePresenter on every get call, with no injected arguments.
 */
package com.talvonix.base.ui.favorite;

public final class FavoritePresenterFactory implements dagger.internal.Factory<FavoritePresenter> {
    @Override
    public FavoritePresenter get() {
        return provide();
    }

    public static FavoritePresenter provide() {
        return new FavoritePresenter();
    }

}
