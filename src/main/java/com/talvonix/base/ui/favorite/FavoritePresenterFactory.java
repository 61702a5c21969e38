package com.talvonix.base.ui.favorite;

public final class FavoritePresenterFactory implements k.b.c<FavoritePresenter> {
    public static FavoritePresenter provide() {
        return new FavoritePresenter();
    }

}
