/*
 * Static setters that place each injected dependency into BaseActivity's public fields, each call
 * overwriting the field. They must run before onCreate reads preferencesHelper and before onResume
 * reads rxEventBus and errorManager, or those getters throw an uninitialized-property error.
 */
package com.talvonix.base.ui.base.view;

import com.talvonix.base.util2.RxEventBus;
import com.talvonix.base.order.AnalyticsTracker;
import com.talvonix.base.order.AppRepository;
import com.talvonix.base.order.RetrofitErrorHandler;
import com.talvonix.base.util.storage.AppPreferences;

public final class BaseActivityInjector {
    public static void injectAnalyticsTracker(BaseActivity baseActivity, AnalyticsTracker analyticsTracker) {
        baseActivity.analyticsTracker = analyticsTracker;
    }

    /**
     * The AppRepository is stored in the field named errorTextProvider.
     */
    public static void injectErrorTextProvider(BaseActivity baseActivity, AppRepository appRepository) {
        baseActivity.errorTextProvider = appRepository;
    }

    public static void injectErrorManager(BaseActivity baseActivity, RetrofitErrorHandler retrofitErrorHandler) {
        baseActivity.errorManager = retrofitErrorHandler;
    }

    public static void injectRxEventBus(BaseActivity baseActivity, RxEventBus rxEventBus) {
        baseActivity.rxEventBus = rxEventBus;
    }

    public static void injectPreferencesHelper(BaseActivity baseActivity, AppPreferences appPreferences) {
        baseActivity.preferencesHelper = appPreferences;
    }
}
