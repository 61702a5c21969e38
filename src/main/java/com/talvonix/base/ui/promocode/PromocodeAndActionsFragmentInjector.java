/*
 * Static setters that fill the fragment's two public dependency fields. The fragment throws if
 * preferenceHelper is read before setPreferenceHelper has run.
 */
package com.talvonix.base.ui.promocode;

import com.talvonix.base.util.storage.AppPreferences;

public final class PromocodeAndActionsFragmentInjector {
   public static void setPreferenceHelper(PromocodeAndActionsFragment fragment, AppPreferences preferenceHelper) {
      fragment.preferenceHelper = preferenceHelper;
   }

   public static void setPresenter(PromocodeAndActionsFragment fragment, PromocodeAndActionsPresenter presenter) {
      fragment.presenter = presenter;
   }
}
