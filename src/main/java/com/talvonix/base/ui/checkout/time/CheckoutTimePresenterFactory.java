/*
 * Returns a new checkout time presenter from every get() or create() call, and nothing is cached.
 */
package com.talvonix.base.ui.checkout.time;

import dagger.internal.Factory;

public final class CheckoutTimePresenterFactory implements Factory<CheckoutTimePresenter> {
    public static CheckoutTimePresenter create() {
        return new CheckoutTimePresenter();
    }

    @Override
    public CheckoutTimePresenter get() {
        return create();
    }
}
