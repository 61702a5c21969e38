/*
 * Stateless RxJava error consumer used when applying a promocode; it only prints the throwable's
 * stack trace.
 */
package com.talvonix.base.ui.promocode.promocode;

final class ApplyErrorHandler<T> implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public static final ApplyErrorHandler INSTANCE = new ApplyErrorHandler<>();

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
