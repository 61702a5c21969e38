/*
 * Error consumer for event-bus subscriptions: prints the stack trace of each non-null throwable
 * and ignores null.
 */
package com.talvonix.base.ui.base.view;

final class StackTraceLogger implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public static final StackTraceLogger INSTANCE = new StackTraceLogger();

    StackTraceLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
