/*
 * Stateless error callback for the address-save request that only prints the stack trace; one
 * shared instance is reused.
 */
package com.talvonix.base.ui.checkout.map_address;

import io.reactivex.rxjava3.functions.Consumer;
final class AddressSaveErrorHandler implements Consumer<Throwable> {
    public static final AddressSaveErrorHandler INSTANCE = new AddressSaveErrorHandler();

        @Override
        public final void accept(Throwable throwable) {
            throwable.printStackTrace();
        }

}
