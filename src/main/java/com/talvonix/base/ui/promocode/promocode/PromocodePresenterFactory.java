package com.talvonix.base.ui.promocode.promocode;

public final class PromocodePresenterFactory implements k.b.c<PromocodePresenter> {
    public static PromocodePresenter create() {
        return new PromocodePresenter();
    }
}
