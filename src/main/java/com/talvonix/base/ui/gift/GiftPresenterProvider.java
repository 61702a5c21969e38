/*
 * Dagger factory that builds a new GiftPresenter on every get call, passing the Context given to
 * the provider's constructor.
 */
package com.talvonix.base.ui.gift;

import android.content.Context;

import dagger.internal.Factory;

public final class GiftPresenterProvider implements Factory<GiftPresenter> {
  private final Context context;

  public GiftPresenterProvider(Context context) {
    this.context = context;
  }

  @Override
  public GiftPresenter get() {
    return provideInstance(context);
  }

  public static GiftPresenter provideInstance(Context context) {
    return new GiftPresenter(context);
  }
}
