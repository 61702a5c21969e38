package com.talvonix.base.ui.promocode.promocode;

final class LoadErrorHandler<T> implements m.a.a.e.c<Throwable> {
    public static final LoadErrorHandler INSTANCE = new LoadErrorHandler<>();

    @Override
    public final void a(Throwable th) {
        th.printStackTrace();
    }
}
