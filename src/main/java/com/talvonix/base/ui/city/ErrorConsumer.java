package com.talvonix.base.ui.city;

final class ErrorConsumer<T> implements m.a.a.e.c<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public final void a(Throwable e) {
        e.printStackTrace();
    }
}
