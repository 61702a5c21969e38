/*
 * Dagger factory that builds a new BonusPaymentPresenter on every get call. The presenter has no
 * constructor dependencies.
 */
package com.talvonix.base.ui.checkout.bonus;

import dagger.internal.Factory;

public final class BonusPaymentPresenterFactory implements Factory<BonusPaymentPresenter> {

    public static BonusPaymentPresenter newInstance() {
        return new BonusPaymentPresenter();
    }

    @Override
    public BonusPaymentPresenter get() {
        return newInstance();
    }
}
