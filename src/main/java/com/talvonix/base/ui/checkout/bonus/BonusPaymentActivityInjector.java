/*
 * Writes the given presenter straight into the activity's presenter field, so that field must be
 * visible to this package.
 */
package com.talvonix.base.ui.checkout.bonus;

public final class BonusPaymentActivityInjector {

    public static final void injectPresenter(BonusPaymentActivity bonusPaymentActivity, BonusPaymentPresenter bonusPaymentPresenter) {
        bonusPaymentActivity.presenter = bonusPaymentPresenter;
    }

}
