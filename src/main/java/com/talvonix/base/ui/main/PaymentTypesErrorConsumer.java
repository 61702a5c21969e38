package com.talvonix.base.ui.main;

final class PaymentTypesErrorConsumer<T> implements m.a.a.e.c<Throwable> {

    public final static PaymentTypesErrorConsumer INSTANCE =
            new PaymentTypesErrorConsumer();

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
