/*
 * Hands out increasing int ids from one process-wide AtomicInteger. The static nextId and
 * Companion.nextId both increment the same counter, so concurrent callers get distinct values
 * until the int wraps.
 */
package com.talvonix.base.data.model.local;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IdGenerator {
    /**
     * Starts at 0 and is incremented before it is read, so the first id is 1.
     */
    private static final AtomicInteger counter = new AtomicInteger(0);
    public static final Companion companion = new Companion(null);
    /** The next notification id; Kotlin callers call it on the class. */
    public static int nextId() {
        return companion.nextId();
    }

    public static final AtomicInteger getCounter() {
        return counter;
    }

    public static final class Companion {
        public final int nextId() {
            return IdGenerator.getCounter().incrementAndGet();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
