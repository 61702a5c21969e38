/*
 * Narrows a Realm query over Positions to the row whose id equals the captured item's id.
 * FavoritePresenter.removeFromCart uses it to find the record whose count it lowers; the filter
 * matches ItemIdQuery's.
 */
package com.talvonix.base.ui.favorite;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RemoveIdQuery extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
    final Positions item;

    @Override
    public Unit invoke(RealmQuery<Positions> obj) {
        fillIdQuery((RealmQuery) obj);
        return Unit.INSTANCE;
    }

    public final void fillIdQuery(RealmQuery<Positions> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.equalTo("id", item.getId());
    }

    RemoveIdQuery(Positions positions) {
        super(1);
        this.item = positions;
    }
}
