/*
 * Dagger factory that builds a new VerticalCatalogPresenter on every get(), with no dependencies
 * passed in.
 */
package com.talvonix.base.ui.catalog.vertical;

import dagger.internal.Factory;

public final class VerticalCatalogPresenterProvider implements Factory<VerticalCatalogPresenter> {
    @Override
    public VerticalCatalogPresenter get() {
        return create();
    }

    public static VerticalCatalogPresenter create() {
        return new VerticalCatalogPresenter();
    }
}
