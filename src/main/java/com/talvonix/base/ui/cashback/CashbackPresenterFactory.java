/*
 * Dagger factory that builds a new CashbackPresenter on each get call through the static
 * createPresenter.
 */
package com.talvonix.base.ui.cashback;

import dagger.internal.Factory;

public final class CashbackPresenterFactory implements Factory<CashbackPresenter> {
   @Override
   public CashbackPresenter get() {
      return createPresenter();
   }

   public static CashbackPresenter createPresenter() {
      return new CashbackPresenter();
   }
}
