/*
 * Shared error handler for Rx subscriptions that only prints the throwable's stack trace.
 */
package com.talvonix.base.ui.city;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Throwable e) {
        e.printStackTrace();
    }
}
