/*
 * Dagger factory that creates a fresh TypeAddressPresenter on each get call, with no dependencies.
 */
package com.talvonix.base.ui.checkout.address.type;

import dagger.internal.Factory;
public final class TypeAddressPresenterFactory implements Factory<TypeAddressPresenter> {
    public static TypeAddressPresenter newInstance() {
        return new TypeAddressPresenter();
    }

    @Override
    public TypeAddressPresenter get() {
        return newInstance();
    }
}
