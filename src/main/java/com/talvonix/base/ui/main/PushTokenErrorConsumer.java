/*
 * Shared stateless error handler for sending the push token; a failure is printed and not retried
 * here.
 */
package com.talvonix.base.ui.main;

final class PushTokenErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Throwable> {

    public final static PushTokenErrorConsumer INSTANCE =
            new PushTokenErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
