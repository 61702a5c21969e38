/*
 * Stateless RxJava error consumer used when loading the promocode list; it only prints the
 * throwable's stack trace.
 */
package com.talvonix.base.ui.promocode.promocode;

final class LoadErrorHandler<T> implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public static final LoadErrorHandler INSTANCE = new LoadErrorHandler<>();

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
