/*
 * Exposes the shared SchedulersTransformer as a typed ObservableTransformer, so callers can
 * compose io-to-main-thread switching with compose().
 */
package com.talvonix.base.util2;

import io.reactivex.rxjava3.core.ObservableTransformer;

public final class ObservableSchedulers {
    public static final ObservableSchedulers INSTANCE = new ObservableSchedulers();

    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        // The same raw instance serves every T; it returns the upstream unchanged, so the
        // unchecked conversion holds.
        return SchedulersTransformer.INSTANCE;
    }

    private ObservableSchedulers() {
    }
}
