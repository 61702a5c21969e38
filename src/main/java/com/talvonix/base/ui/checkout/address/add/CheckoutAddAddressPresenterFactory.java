/*
 * Dagger factory that builds a new CheckoutAddAddressPresenter on every get call, through the
 * static newPresenter.
 */
package com.talvonix.base.ui.checkout.address.add;

import dagger.internal.Factory;
public final class CheckoutAddAddressPresenterFactory implements Factory<CheckoutAddAddressPresenter> {
    public static CheckoutAddAddressPresenter newPresenter() {
        return new CheckoutAddAddressPresenter();
    }

    @Override
    public CheckoutAddAddressPresenter get() {
        return newPresenter();
    }
}
