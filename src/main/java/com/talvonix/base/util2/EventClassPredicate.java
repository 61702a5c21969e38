/*
 * Lets through only events that are instances of the stored class, including subclasses;
 * RxEventBus applies it before casting.
 */
package com.talvonix.base.util2;

import io.reactivex.rxjava3.functions.Predicate;

final class EventClassPredicate<T> implements Predicate<Object> {
    final Class eventClass;

    @Override
    public final boolean test(Object e) {
        return eventClass.isInstance(e);
    }

    EventClassPredicate(Class cls) {
        this.eventClass = cls;
    }
}
