/*
 * Static setter that assigns the presenter into TypeAddressActivity's public field during member
 * injection.
 */
package com.talvonix.base.ui.checkout.address.type;

public final class TypeAddressActivityInjector {
    public static final void injectPresenter(TypeAddressActivity activity, TypeAddressPresenter presenter) {
        activity.presenter = presenter;
    }
}
