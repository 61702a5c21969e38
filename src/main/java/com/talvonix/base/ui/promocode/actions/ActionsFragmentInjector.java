/*
 * Static setters that fill ActionsFragment's adapter and presenter fields. initViews throws if
 * either is still unset.
 */
package com.talvonix.base.ui.promocode.actions;

public final class ActionsFragmentInjector {
   public static void setAdapter(ActionsFragment fragment, ActionsAdapter adapter) {
      fragment.adapter = adapter;
   }

   public static void setPresenter(ActionsFragment fragment, ActionsPresenter presenter) {
      fragment.presenter = presenter;
   }
}
