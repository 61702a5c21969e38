/*
 * Shared error consumer for the saved cards request; it only prints the stack trace, so
 * selectedCards keeps its previous value.
 */
package com.talvonix.base.ui.checkout.payment;

import io.reactivex.rxjava3.functions.Consumer;
final class UserCardsErrorLogger implements Consumer<Throwable> {
    public static final UserCardsErrorLogger instance = new UserCardsErrorLogger();

    UserCardsErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
