package com.talvonix.base.ui.checkout.payment;

final class UserCardsErrorLogger<T> implements m.a.a.e.c<Throwable> {
    public static final UserCardsErrorLogger instance = new UserCardsErrorLogger();

    UserCardsErrorLogger() {
    }

    @Override
    public final void a(Throwable th) {
        th.printStackTrace();
    }
}
