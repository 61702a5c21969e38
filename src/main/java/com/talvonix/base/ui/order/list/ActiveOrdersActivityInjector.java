/*
 * Static setters that place a presenter and an adapter into the activity's public fields; both
 * must run before setupViews.
 */
package com.talvonix.base.ui.order.list;

public final class ActiveOrdersActivityInjector {
  public static void setPresenter(ActiveOrdersActivity activeOrdersActivity, ActiveOrdersPresenter activeOrdersPresenter) {
    activeOrdersActivity.presenter = activeOrdersPresenter;
  }

  public static void setAdapter(ActiveOrdersActivity activeOrdersActivity, OrderListAdapter orderListAdapter) {
    activeOrdersActivity.activeOrdersAdapter = orderListAdapter;
  }
}
