/*
 * Dagger Factory that returns a new PromocodeAndActionsPresenter on each get call, with no
 * dependencies to pass in.
 */
package com.talvonix.base.ui.promocode;

import dagger.internal.Factory;

public final class PromocodeAndActionsPresenterProvider implements Factory<PromocodeAndActionsPresenter> {
   @Override
   public PromocodeAndActionsPresenter get() {
      return create();
   }

   public static PromocodeAndActionsPresenter create() {
      return new PromocodeAndActionsPresenter();
   }
}
