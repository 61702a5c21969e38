/*
 * Dagger members-injection helper that sets PromocodeAdapter's preferencesHelper field to the
 * supplied AppPreferences after construction.
 */
package com.talvonix.base.ui.promocode.promocode;

import com.talvonix.base.util.storage.AppPreferences;

public final class PromocodeAdapterMembersInjector {
    public static void injectPreferencesHelper(PromocodeAdapter promocodeAdapter, AppPreferences appPreferences) {
        promocodeAdapter.preferencesHelper = appPreferences;
    }
}
