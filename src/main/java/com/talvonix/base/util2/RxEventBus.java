/*
 * An in-memory event bus built on one PublishSubject. post pushes any non-null object to the
 * current subscribers, and observe returns a stream narrowed to one class. A subscriber receives
 * only events posted after it subscribes.
 */
package com.talvonix.base.util2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public final class RxEventBus {
    private final PublishSubject<Object> subject;

    public final <T> Observable<T> observe(Class<T> eventClass) {
        Intrinsics.checkNotNullParameter(eventClass, "eventClass");
        // Filters and then casts, so observing Object.class receives every event, and an event of
        // a subclass also reaches observers of its supertype.
        Observable<T> observable = subject.filter(new EventClassPredicate(eventClass)).map(EventCastMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "mBusSubject\n            \u2026p { event -> event as T }");
        return observable;
    }

    public final void post(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Delivered synchronously on the posting thread to whoever is subscribed now; with no
        // subscribers, the event is dropped.
        subject.onNext(event);
    }


    public RxEventBus() {
        PublishSubject<Object> busSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(busSubject, "PublishSubject.create<Any>()");
        subject = busSubject;
    }
}
