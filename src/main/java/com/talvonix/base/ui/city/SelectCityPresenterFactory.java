package com.talvonix.base.ui.city;

public final class SelectCityPresenterFactory implements k.b.c<SelectCityPresenter> {
    public static SelectCityPresenter create() {
        return new SelectCityPresenter();
    }
}
