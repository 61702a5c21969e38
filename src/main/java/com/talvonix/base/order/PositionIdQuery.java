/*
 * Query filter over Positions that limits a RealmQuery to the id of the position captured when the
 * filter is created. invoke applies the condition and returns Unit.
 */
package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PositionIdQuery extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
    final Positions position;

    @Override
    public Unit invoke(RealmQuery<Positions> query) {
        applyQuery(query);
        return Unit.INSTANCE;
    }

    PositionIdQuery(Positions positions) {
        super(1);
        this.position = positions;
    }

    public final void applyQuery(RealmQuery<Positions> query) {
        Intrinsics.checkNotNullParameter(query, "$receiver");
        // The id value is fetched from the captured position each time the filter is applied.
        query.equalTo("id", this.position.getId());
    }
}
