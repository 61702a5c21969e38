/*
 * Dagger factory that builds an AnalyticsTracker from a provided Context. get() asks the provider
 * for a Context on every call and returns a new tracker, because this class keeps no instance.
 */
package com.talvonix.base.order;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    private final Provider<Context> contextProvider;

    public AnalyticsTrackerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AnalyticsTracker get() {
        return newInstance(contextProvider.get());
    }

    public static AnalyticsTrackerFactory create(Provider<Context> contextProvider) {
        return new AnalyticsTrackerFactory(contextProvider);
    }

    /**
     * Static entry point that skips the provider when a Context is already at hand.
     */
    public static AnalyticsTracker newInstance(Context context) {
        return new AnalyticsTracker(context);
    }
}
