package com.talvonix.base.ui.checkout.bonus;

final class ErrorLogger<T> implements m.a.a.e.c<Throwable> {

    public static final ErrorLogger INSTANCE;

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }

    static {
        ErrorLogger errorLogger = new ErrorLogger();
        INSTANCE = errorLogger;
    }

}
