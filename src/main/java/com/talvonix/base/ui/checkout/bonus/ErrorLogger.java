/*
 * Shared, stateless error handler for Rx subscriptions. It prints each stream error's stack trace
 * and otherwise drops the error.
 */
package com.talvonix.base.ui.checkout.bonus;

import io.reactivex.rxjava3.functions.Consumer;
final class ErrorLogger implements Consumer<Throwable> {

    public static final ErrorLogger INSTANCE;

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }

    static {
        // The single instance is created once, when the class is initialized.
        ErrorLogger errorLogger = new ErrorLogger();
        INSTANCE = errorLogger;
    }

}
