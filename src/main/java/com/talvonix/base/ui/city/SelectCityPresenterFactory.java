/*
 * Dagger factory that builds a new presenter on every get call, with no dependencies.
 */
package com.talvonix.base.ui.city;

import dagger.internal.Factory;

public final class SelectCityPresenterFactory implements Factory<SelectCityPresenter> {
    @Override
    public SelectCityPresenter get() {
        return create();
    }


    public static SelectCityPresenter create() {
        return new SelectCityPresenter();
    }
}
