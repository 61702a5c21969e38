/*
 * Static setters that place a presenter and an adapter into a GiftActivity's fields, one field per
 * method.
 */
package com.talvonix.base.ui.gift;

public final class GiftActivityInjector {
  public static void injectPresenter(GiftActivity target, GiftPresenter giftPresenter) {
    target.giftPresenter = giftPresenter;
  }

  public static void injectAdapter(GiftActivity target, GiftAdapter adapter) {
    target.adapter = adapter;
  }
}
