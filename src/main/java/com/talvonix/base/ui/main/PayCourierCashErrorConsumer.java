/*
 * Shared stateless error handler for cash courier payments; it only prints the stack trace and
 * leaves the view untouched.
 */
package com.talvonix.base.ui.main;

final class PayCourierCashErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Throwable> {

    public final static PayCourierCashErrorConsumer INSTANCE =
            new PayCourierCashErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
