package com.talvonix.base.ui.cashback;

public final class CashbackPresenterFactory implements k.b.c<CashbackPresenter> {
   public static CashbackPresenter createPresenter() {
      return new CashbackPresenter();
   }
}
