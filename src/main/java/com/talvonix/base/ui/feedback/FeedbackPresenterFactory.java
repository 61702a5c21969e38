/*
 * Factory that returns a new FeedbackPresenter on each get call, taking no injected arguments.
 */
package com.talvonix.base.ui.feedback;

public final class FeedbackPresenterFactory implements dagger.internal.Factory<FeedbackPresenter> {
    @Override
    public FeedbackPresenter get() {
        return provide();
    }

    public static FeedbackPresenter provide() {
        return new FeedbackPresenter();
    }
}
