/*
 * Error callback for the place-details stream that only prints the stack trace; the view is not
 * updated.
 */
package com.talvonix.base.ui.checkout.map_address;

import io.reactivex.rxjava3.functions.Consumer;
final class PredictionErrorHandler implements Consumer<Throwable> {
    public static final PredictionErrorHandler INSTANCE = new PredictionErrorHandler();

        @Override
        public final void accept(Throwable throwable) {
            throwable.printStackTrace();
        }

}
