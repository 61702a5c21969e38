/*
 * Query filter for Labels that narrows a RealmQuery in place to rows whose id equals the id of the
 * label captured at construction. invoke applies the filter and returns Unit.
 */
package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.Labels;

import io.realm.RealmQuery;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LabelIdSetter extends Lambda<Unit> implements Function1<RealmQuery<Labels>, Unit> {
    final Labels label;

    @Override
    public Unit invoke(RealmQuery<Labels> query) {
        applyQuery(query);
        return Unit.INSTANCE;
    }

    LabelIdSetter(Labels labels) {
        super(1);
        this.label = labels;
    }

    public final void applyQuery(RealmQuery<Labels> query) {
        Intrinsics.checkNotNullParameter(query, "$receiver");
        // The id is read each time the filter runs, not when the filter is built.
        query.equalTo("id", this.label.getId());
    }
}
