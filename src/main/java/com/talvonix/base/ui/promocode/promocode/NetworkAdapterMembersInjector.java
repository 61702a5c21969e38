package com.talvonix.base.ui.promocode.promocode;

import com.talvonix.base.util.storage.AppPreferences;

public final class NetworkAdapterMembersInjector {
    public static void injectImageLoader(NetworkAdapter networkAdapter, AppPreferences appPreferences) {
        networkAdapter.imageLoader = appPreferences;
    }
}
