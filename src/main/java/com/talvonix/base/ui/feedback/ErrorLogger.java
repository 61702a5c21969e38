/*
 * Rx error callback that only prints the stack trace; FeedbackPresenter uses it when sending
 * feedback fails.
 */
package com.talvonix.base.ui.feedback;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
