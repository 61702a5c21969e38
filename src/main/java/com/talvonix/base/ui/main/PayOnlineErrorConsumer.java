/*
 * Shared stateless error handler for online payments that prints the stack trace and tells the
 * view nothing.
 */
package com.talvonix.base.ui.main;

final class PayOnlineErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Throwable> {

    public final static PayOnlineErrorConsumer INSTANCE =
            new PayOnlineErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
