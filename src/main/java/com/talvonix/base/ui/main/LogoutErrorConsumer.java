package com.talvonix.base.ui.main;

final class LogoutErrorConsumer<T> implements m.a.a.e.c<Throwable> {

    public final static LogoutErrorConsumer INSTANCE = new LogoutErrorConsumer();

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
