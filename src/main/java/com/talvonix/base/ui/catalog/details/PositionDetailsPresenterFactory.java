package com.talvonix.base.ui.catalog.details;

public final class PositionDetailsPresenterFactory implements k.b.c<PositionDetailsPresenter> {
    public static PositionDetailsPresenter create() {
        return new PositionDetailsPresenter();
    }
}
