/*
 * Dagger factory making a new WebPresenter per get(); its client is injected separately.
 */
package com.talvonix.base.ui.web;

import dagger.internal.Factory;

public final class WebPresenterProvider implements Factory<WebPresenter> {

    @Override
    public WebPresenter get() {
        return create();
    }

    public static WebPresenter create() {
        return new WebPresenter();
    }
}
