/*
 * Kotlin one-argument function that ignores the Labels value and returns Unit. The arity 1 given
 * to Lambda matches Function1, and invoke simply forwards to the empty consume.
 */
package com.talvonix.base.ui.custom_views;

import com.talvonix.base.data.model.remote.response.Labels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpLabelsConsumer extends Lambda<Unit> implements Function1<Labels, Unit> {
    public static final NoOpLabelsConsumer INSTANCE = new NoOpLabelsConsumer();

    @Override
    public Unit invoke(Labels value) {
        consume(value);
        return Unit.INSTANCE;
    }

    NoOpLabelsConsumer() {
        super(1);
    }

    public final void consume(Labels labels) {
    }
}
