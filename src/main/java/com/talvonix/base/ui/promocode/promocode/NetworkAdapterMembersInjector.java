/*
 * Dagger members-injection helper that assigns the AppPreferences instance to NetworkAdapter's
 * public preferenceHelper field after construction.
 */
package com.talvonix.base.ui.promocode.promocode;

import com.talvonix.base.util.storage.AppPreferences;

public final class NetworkAdapterMembersInjector {
    public static void injectPreferenceHelper(NetworkAdapter networkAdapter, AppPreferences appPreferences) {
        networkAdapter.preferenceHelper = appPreferences;
    }
}
