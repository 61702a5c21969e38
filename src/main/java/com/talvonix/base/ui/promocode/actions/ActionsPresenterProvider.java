/*
 * Dagger Factory that creates a new ActionsPresenter on each get call.
 */
package com.talvonix.base.ui.promocode.actions;

import dagger.internal.Factory;

public final class ActionsPresenterProvider implements Factory<ActionsPresenter> {
   @Override
   public ActionsPresenter get() {
      return create();
   }

   public static ActionsPresenter create() {
      return new ActionsPresenter();
   }
}
