/*
 * Static setters that fill the activity's presenter and adapter fields, which setupViews
 * dereferences, so both must run first.
 */
package com.talvonix.base.ui.cashback;

public final class CashbackActivityInjector {
   public static void injectPresenter(CashbackActivity activity, CashbackPresenter presenter) {
      activity.presenter = presenter;
   }

   public static void injectAdapter(CashbackActivity activity, TransactionAdapter adapter) {
      activity.adapter = adapter;
   }
}
