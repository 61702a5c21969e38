/*
 * Sets MainPresenter's public analyticsManager field, which refund and purchase tracking need.
 */
package com.talvonix.base.ui.main;

import com.talvonix.base.order.AnalyticsTracker;

public final class MainPresenterInjector {

    public static void injectAnalyticsManager(
            MainPresenter instance, AnalyticsTracker manager
    ) {
        instance.analyticsManager = manager;
    }
}
