/*
 * Stateless query filter that restricts a Positions RealmQuery to rows whose newOrder field is
 * true. It captures nothing, so the single shared INSTANCE can serve every caller.
 */
package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class MarkNewOrderAction extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
    public static final MarkNewOrderAction INSTANCE = new MarkNewOrderAction();

    MarkNewOrderAction() {
        // Arity one: the filter's only argument is the query it narrows.
        super(1);
    }

    @Override
    public Unit invoke(RealmQuery<Positions> query) {
        applyQuery(query);
        return Unit.INSTANCE;
    }

    public final void applyQuery(RealmQuery<Positions> query) {
        Intrinsics.checkNotNullParameter(query, "$receiver");
        query.equalTo("newOrder", Boolean.TRUE);
    }
}
