/*
 * Shared stateless error handler for loading payment types; failures are printed and reach no
 * view.
 */
package com.talvonix.base.ui.main;

final class PaymentTypesErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Throwable> {

    public final static PaymentTypesErrorConsumer INSTANCE =
            new PaymentTypesErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
