/*
 * Dagger factory for the horizontal catalog presenter; get delegates to create, which returns a
 * new presenter each call.
 */
package com.talvonix.base.ui.catalog.horizontal;

public final class HorizontalCatalogPresenterFactory implements dagger.internal.Factory<HorizontalCatalogPresenter> {
    @Override
    public HorizontalCatalogPresenter get() {
        return create();
    }

    public static HorizontalCatalogPresenter create() {
        return new HorizontalCatalogPresenter();
    }
}
