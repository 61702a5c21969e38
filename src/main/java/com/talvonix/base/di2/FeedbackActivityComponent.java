/*
 * Injector that fills a FeedbackActivity's dependencies, with a factory that creates it from that
 * activity.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.feedback.FeedbackActivity;

import dagger.android.AndroidInjector;

public interface FeedbackActivityComponent  extends AndroidInjector<FeedbackActivity> {

    interface Factory extends AndroidInjector.Factory<FeedbackActivity> {
    }

}
