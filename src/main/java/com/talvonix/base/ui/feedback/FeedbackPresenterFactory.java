package com.talvonix.base.ui.feedback;

public final class FeedbackPresenterFactory implements k.b.c<FeedbackPresenter> {
    public static FeedbackPresenter provide() {
        return new FeedbackPresenter();
    }
}
