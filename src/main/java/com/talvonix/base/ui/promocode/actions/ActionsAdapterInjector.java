package com.talvonix.base.ui.promocode.actions;

import com.talvonix.base.util.storage.AppPreferences;

public final class ActionsAdapterInjector {
   public static void setPreferenceHelper(ActionsAdapter adapter, AppPreferences preferenceHelper) {
      adapter.preferenceHelper = preferenceHelper;
   }

   // The name the Dagger component injects by
   public static void injectPreferences(ActionsAdapter adapter, AppPreferences preferenceHelper) {
      setPreferenceHelper(adapter, preferenceHelper);
   }
}
