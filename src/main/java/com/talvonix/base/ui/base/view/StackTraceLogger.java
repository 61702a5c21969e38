package com.talvonix.base.ui.base.view;

final class StackTraceLogger<T> implements m.a.a.e.c<Throwable> {
    public static final StackTraceLogger INSTANCE = new StackTraceLogger<>();

    StackTraceLogger() {
    }

    @Override
    public final void a(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
