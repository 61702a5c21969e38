/*
 * Dagger Factory that builds a new ActionsAdapter on each get call; the adapter needs no
 * constructor arguments.
 */
package com.talvonix.base.ui.promocode.actions;

import dagger.internal.Factory;

public final class ActionsAdapterProvider implements Factory<ActionsAdapter> {
   @Override
   public ActionsAdapter get() {
      return create();
   }

   public static ActionsAdapter create() {
      return new ActionsAdapter();
   }
}
