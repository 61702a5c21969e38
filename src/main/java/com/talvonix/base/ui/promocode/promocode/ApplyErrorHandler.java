package com.talvonix.base.ui.promocode.promocode;

final class ApplyErrorHandler<T> implements m.a.a.e.c<Throwable> {
    public static final ApplyErrorHandler INSTANCE = new ApplyErrorHandler<>();

    @Override
    public final void a(Throwable th) {
        th.printStackTrace();
    }
}
