package com.talvonix.base.ui.promocode.promocode;

import com.talvonix.base.util.storage.AppPreferences;

public final class PromocodeScreenMembersInjector {
    public static void injectImageLoader(PromocodeAdapter promocodeAdapter, AppPreferences appPreferences) {
        promocodeAdapter.preferencesHelper = appPreferences;
    }
}
