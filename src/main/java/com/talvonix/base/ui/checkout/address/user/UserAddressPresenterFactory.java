/*
 * Dagger factory that returns a new UserAddressPresenter on each get call, with no dependencies.
 */
package com.talvonix.base.ui.checkout.address.user;

import dagger.internal.Factory;
public final class UserAddressPresenterFactory implements Factory<UserAddressPresenter> {
    public static UserAddressPresenter newInstance() {
        return new UserAddressPresenter();
    }

    @Override
    public UserAddressPresenter get() {
        return newInstance();
    }
}
