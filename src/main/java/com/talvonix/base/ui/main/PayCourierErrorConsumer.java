/*
 * Shared stateless error handler for courier payments; it prints the stack trace and leaves
 * loading and the view unchanged.
 */
package com.talvonix.base.ui.main;

final class PayCourierErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Throwable> {

    public final static PayCourierErrorConsumer INSTANCE =
            new PayCourierErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
