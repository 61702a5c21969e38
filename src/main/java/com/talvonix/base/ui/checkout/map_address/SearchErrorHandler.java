/*
 * Error callback for the reverse-geocode search that only prints the stack trace; the view is not
 * updated.
 */
package com.talvonix.base.ui.checkout.map_address;

import io.reactivex.rxjava3.functions.Consumer;
final class SearchErrorHandler implements Consumer<Throwable> {
    public static final SearchErrorHandler INSTANCE = new SearchErrorHandler();

        @Override
        public final void accept(Throwable throwable) {
            throwable.printStackTrace();
        }

}
