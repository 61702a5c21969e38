/*
 * Captures an id once and narrows each query Realm hands it so only rows with that id remain;
 * loadPosition passes it to queryFirst.
 */
package com.talvonix.base.ui.catalog.details;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Realm query filter that matches a position by its id
final class PositionIdQuery extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
    final Long id;

    @Override
    public Unit invoke(RealmQuery<Positions> query) {
        setIdFilter(query);
        return Unit.INSTANCE;
    }

    public final void setIdFilter(RealmQuery<Positions> query) {
        Intrinsics.checkNotNullParameter(query, "$receiver");
        query.equalTo("id", this.id);
    }

    PositionIdQuery(Long id) {
        // Arity 1 matches the single query argument of invoke.
        super(1);
        this.id = id;
    }
}
