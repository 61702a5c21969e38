/*
 * Realm query filter that limits a positions query to rows whose id equals the captured item's id;
 * SectionPresenter uses it to find the stored copy whose favorite flag it sets.
 */
package com.talvonix.base.ui.section;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ItemIdQueryToggle extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
    final Positions item;

    @Override
    public Unit invoke(RealmQuery<Positions> query) {
        this.applyIdQuery(query);
        return Unit.INSTANCE;
    }

    public final void applyIdQuery(RealmQuery<Positions> query) {
        query.equalTo("id", this.item.getId());
    }

    ItemIdQueryToggle(Positions item) {
        super(1);
        this.item = item;
    }
}
