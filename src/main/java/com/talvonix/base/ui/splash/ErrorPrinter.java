/*
 * Error consumer that prints each throwable's stack trace and does nothing else with it.
 */
package com.talvonix.base.ui.splash;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorPrinter implements Consumer<Throwable> {
    public static final ErrorPrinter INSTANCE = new ErrorPrinter();

    @Override
    public final void accept(Throwable it) {

        it.printStackTrace();
    }
}
