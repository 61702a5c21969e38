/*
 * Returns each event unchanged through an unchecked cast to T; RxEventBus applies its shared
 * INSTANCE after filtering events by class.
 */
package com.talvonix.base.util2;

import io.reactivex.rxjava3.functions.Function;

final class EventCastMapper<T, R> implements Function<Object, T> {
    public static final EventCastMapper INSTANCE = new EventCastMapper();

    @Override
    public final T apply(Object obj) {
        return (T) obj;
    }
}
