package com.talvonix.base.ui.checkout.bonus;

import k.b.c;

public final class BonusPaymentPresenterFactory implements c<BonusPaymentPresenter> {

    public static BonusPaymentPresenter newInstance() {
        return new BonusPaymentPresenter();
    }

}
