package com.talvonix.base.ui.checkout.specials;

import dagger.internal.Factory;

/**
 * Builds a new bonus specials presenter on every get() or create() call, with no caching.
 */
public final class BonusSpecialsPresenterFactory implements Factory<BonusSpecialsPresenter> {
    public static BonusSpecialsPresenter create() {
        return new BonusSpecialsPresenter();
    }

    @Override
    public BonusSpecialsPresenter get() {
        return create();
    }
}
