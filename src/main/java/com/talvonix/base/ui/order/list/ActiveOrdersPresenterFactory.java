package com.talvonix.base.ui.order.list;

public final class ActiveOrdersPresenterFactory implements k.b.c<ActiveOrdersPresenter> {
  public static ActiveOrdersPresenter createPresenter() {
    return new ActiveOrdersPresenter();
  }
}
