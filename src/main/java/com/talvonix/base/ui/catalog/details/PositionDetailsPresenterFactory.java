/*
 * Dagger factory for the details presenter; each get call builds a new instance with no
 * dependencies.
 */
package com.talvonix.base.ui.catalog.details;

public final class PositionDetailsPresenterFactory implements dagger.internal.Factory<PositionDetailsPresenter> {
    @Override
    public PositionDetailsPresenter get() {
        return create();
    }

    public static PositionDetailsPresenter create() {
        return new PositionDetailsPresenter();
    }
}
