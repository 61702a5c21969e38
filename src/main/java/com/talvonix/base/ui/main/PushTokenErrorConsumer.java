package com.talvonix.base.ui.main;

final class PushTokenErrorConsumer<T> implements m.a.a.e.c<Throwable> {

    public final static PushTokenErrorConsumer INSTANCE =
            new PushTokenErrorConsumer();

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
