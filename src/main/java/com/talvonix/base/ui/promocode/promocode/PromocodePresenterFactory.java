/*
 * Dagger factory that returns a new PromocodePresenter from every get call, built with its
 * no-argument constructor.
 */
package com.talvonix.base.ui.promocode.promocode;

public final class PromocodePresenterFactory implements dagger.internal.Factory<PromocodePresenter> {
    @Override
    public PromocodePresenter get() {
        return create();
    }

    public static PromocodePresenter create() {
        return new PromocodePresenter();
    }
}
