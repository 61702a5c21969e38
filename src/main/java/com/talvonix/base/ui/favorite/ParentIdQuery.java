/*
 * Narrows a Realm query over Positions to rows whose parentId equals the captured item's id, which
 * gives that item's children. PositionListMapper runs it once for each listed position to fill
 * that position's modifications.
 */
package com.talvonix.base.ui.favorite;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ParentIdQuery extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
    final Positions item;

    @Override
    public Unit invoke(RealmQuery<Positions> obj) {
        fillParentIdQuery((RealmQuery) obj);
        return Unit.INSTANCE;
    }

    public final void fillParentIdQuery(RealmQuery<Positions> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.equalTo("parentId", item.getId());
    }

    ParentIdQuery(Positions positions) {
        super(1);
        this.item = positions;
    }
}
