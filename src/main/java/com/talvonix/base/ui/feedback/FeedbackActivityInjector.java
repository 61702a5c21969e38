/*
 * Static setter that assigns a FeedbackPresenter into a FeedbackActivity's presenter field.
 */
package com.talvonix.base.ui.feedback;

public final class FeedbackActivityInjector {
    public static void injectPresenter(FeedbackActivity feedbackActivity, FeedbackPresenter feedbackPresenter) {
        feedbackActivity.presenter = feedbackPresenter;
    }
}
