package com.talvonix.base.ui.feedback;

import io.reactivex.rxjava3.functions.Consumer;

final class NoopErrorHandler<T> implements Consumer<Throwable> {
    public static final NoopErrorHandler instance = new NoopErrorHandler();

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
