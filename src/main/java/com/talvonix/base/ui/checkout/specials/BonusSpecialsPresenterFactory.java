package com.talvonix.base.ui.checkout.specials;

import k.b.c;

public final class BonusSpecialsPresenterFactory implements c<BonusSpecialsPresenter> {
    public static BonusSpecialsPresenter create() {
        return new BonusSpecialsPresenter();
    }
}
