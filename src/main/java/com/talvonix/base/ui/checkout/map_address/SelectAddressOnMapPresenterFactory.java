/*
 * Factory that returns a new presenter on every get call; the presenter takes no constructor
 * dependencies.
 */
package com.talvonix.base.ui.checkout.map_address;

import dagger.internal.Factory;
public final class SelectAddressOnMapPresenterFactory implements Factory<SelectAddressOnMapPresenter> {

    public static SelectAddressOnMapPresenter create() {
        return new SelectAddressOnMapPresenter();
    }

    @Override
    public SelectAddressOnMapPresenter get() {
        return create();
    }
}
