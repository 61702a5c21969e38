/*
 * Static setters that a member injector uses to place the presenter and the adapter into
 * UserAddressFragment's fields.
 */
package com.talvonix.base.ui.checkout.address.user;

public final class UserAddressFragmentInjector {
    public static final void injectPresenter(UserAddressFragment fragment, UserAddressPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static final void injectAdapter(UserAddressFragment fragment, UserAddressAdapter adapter) {
        fragment.adapter = adapter;
    }
}
