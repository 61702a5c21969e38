/*
 * Query filter for Sections that narrows a RealmQuery in place to rows whose id equals the id of
 * the section captured at construction. invoke applies the filter and returns Unit.
 */
package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.Sections;

import io.realm.RealmQuery;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SectionIdSetter extends Lambda<Unit> implements Function1<RealmQuery<Sections>, Unit> {
    final Sections section;

    @Override
    public Unit invoke(RealmQuery<Sections> query) {
        applyQuery(query);
        return Unit.INSTANCE;
    }

    SectionIdSetter(Sections sections) {
        super(1);
        this.section = sections;
    }

    public final void applyQuery(RealmQuery<Sections> query) {
        Intrinsics.checkNotNullParameter(query, "$receiver");
        // The section's id is read each time the filter runs, not at construction.
        query.equalTo("id", this.section.getId());
    }
}
