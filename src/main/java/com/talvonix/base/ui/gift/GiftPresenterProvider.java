package com.talvonix.base.ui.gift;

import android.content.Context;

public final class GiftPresenterProvider implements k.b.c<GiftPresenter> {
  public static GiftPresenter provideInstance(Context context) {
    return new GiftPresenter(context);
  }
}
