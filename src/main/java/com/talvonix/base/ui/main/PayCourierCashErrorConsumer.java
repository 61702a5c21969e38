package com.talvonix.base.ui.main;

final class PayCourierCashErrorConsumer<T> implements m.a.a.e.c<Throwable> {

    public final static PayCourierCashErrorConsumer INSTANCE =
            new PayCourierCashErrorConsumer();

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
