/*
 * Static setters for BaseFragment's fields; the AnalyticsTracker is stored in the field named
 * analyticsManager and the bus in rxEventBus.
 */
package com.talvonix.base.ui.base.view;

import com.talvonix.base.util2.RxEventBus;
import com.talvonix.base.order.AnalyticsTracker;

public final class BaseFragmentInjector {
    public static void injectAnalyticsTracker(BaseFragment baseFragment, AnalyticsTracker analyticsTracker) {
        baseFragment.analyticsManager = analyticsTracker;
    }

    public static void injectRxEventBus(BaseFragment baseFragment, RxEventBus rxEventBus) {
        baseFragment.rxEventBus = rxEventBus;
    }
}
