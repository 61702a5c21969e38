/*
 * Shared stateless error handler for logout requests that only prints the stack trace and leaves
 * the view unchanged.
 */
package com.talvonix.base.ui.main;

final class LogoutErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Throwable> {

    public final static LogoutErrorConsumer INSTANCE = new LogoutErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
