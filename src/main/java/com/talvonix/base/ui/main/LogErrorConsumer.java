/*
 * Shared stateless error handler that only prints the stack trace; cancelOrder and updateUserInfo
 * use it.
 */
package com.talvonix.base.ui.main;

final class LogErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Throwable> {

    public final static LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
