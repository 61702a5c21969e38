/*
 * Assigns a presenter straight into the bonus specials activity's presenter field.
 */
package com.talvonix.base.ui.checkout.specials;

public final class BonusSpecialsInjector {
    public static void injectPresenter(BonusSpecialsActivity activity, BonusSpecialsPresenter presenter) {
        activity.presenter = presenter;
    }
}
