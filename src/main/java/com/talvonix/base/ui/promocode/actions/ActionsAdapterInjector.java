/*
 * Static setter that fills the adapter's public preferenceHelper field.
 */
package com.talvonix.base.ui.promocode.actions;

import com.talvonix.base.util.storage.AppPreferences;

public final class ActionsAdapterInjector {
   public static void setPreferenceHelper(ActionsAdapter adapter, AppPreferences preferenceHelper) {
      adapter.preferenceHelper = preferenceHelper;
   }
}
