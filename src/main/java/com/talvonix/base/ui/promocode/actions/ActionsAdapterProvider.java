package com.talvonix.base.ui.promocode.actions;

import k.b.c;

public final class ActionsAdapterProvider implements c<ActionsAdapter> {
   public static ActionsAdapter create() {
      return new ActionsAdapter();
   }
}
