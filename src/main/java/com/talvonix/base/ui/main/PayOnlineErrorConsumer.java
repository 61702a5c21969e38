package com.talvonix.base.ui.main;

final class PayOnlineErrorConsumer<T> implements m.a.a.e.c<Throwable> {

    public final static PayOnlineErrorConsumer INSTANCE =
            new PayOnlineErrorConsumer();

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
