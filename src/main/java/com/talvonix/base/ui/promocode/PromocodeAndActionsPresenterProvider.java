package com.talvonix.base.ui.promocode;

import k.b.c;

public final class PromocodeAndActionsPresenterProvider implements c<PromocodeAndActionsPresenter> {
   public static PromocodeAndActionsPresenter create() {
      return new PromocodeAndActionsPresenter();
   }
}
