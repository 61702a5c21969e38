package com.talvonix.base.ui.catalog.horizontal;

public final class HorizontalCatalogPresenterFactory implements k.b.c<HorizontalCatalogPresenter> {
    public static HorizontalCatalogPresenter create() {
        return new HorizontalCatalogPresenter();
    }
}
