package com.talvonix.base.ui.main;

final class PayCourierErrorConsumer<T> implements m.a.a.e.c<Throwable> {

    public final static PayCourierErrorConsumer INSTANCE =
            new PayCourierErrorConsumer();

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
