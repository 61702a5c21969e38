/*
 * Supplies a Dagger factory that builds a fresh presenter with no arguments on every get call.
 */
package com.talvonix.base.ui.order.list;

import dagger.internal.Factory;

public final class ActiveOrdersPresenterFactory implements Factory<ActiveOrdersPresenter> {
  @Override
  public ActiveOrdersPresenter get() {
    return createPresenter();
  }

  public static ActiveOrdersPresenter createPresenter() {
    return new ActiveOrdersPresenter();
  }
}
