package com.talvonix.base.ui.custom_views;

import com.talvonix.base.data.model.remote.response.Labels;

import o.Unit;
import o.c0.c.Function1;
import o.c0.d.Lambda;

final class NoOpLabelsConsumer extends Lambda implements Function1<Labels, Unit> {
    public static final NoOpLabelsConsumer INSTANCE = new NoOpLabelsConsumer();

    @Override
    public Object invoke(Object value) {
        consume((Labels) value);
        return Unit.INSTANCE;
    }

    NoOpLabelsConsumer() {
        super(1);
    }

    public final void consume(Labels labels) {
    }
}
