package com.talvonix.base.ui.main;

final class LogErrorConsumer<T> implements m.a.a.e.c<Throwable> {

    public final static LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
