package com.talvonix.base.ui.promocode.actions;

import k.b.c;

public final class ActionsPresenterProvider implements c<ActionsPresenter> {
   public static ActionsPresenter create() {
      return new ActionsPresenter();
   }
}
