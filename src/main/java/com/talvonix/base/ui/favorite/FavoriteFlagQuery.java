/*
 * Adds the condition favorite equals true to a Realm query over Positions, so CatalogMapper reads
 * only favorited positions.
 */
package com.talvonix.base.ui.favorite;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FavoriteFlagQuery extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
    public static final FavoriteFlagQuery instance = new FavoriteFlagQuery();

    @Override
    public Unit invoke(RealmQuery<Positions> obj) {
        fillFavoriteFlag((RealmQuery) obj);
        return Unit.INSTANCE;
    }

    public final void fillFavoriteFlag(RealmQuery<Positions> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.equalTo("favorite", Boolean.TRUE);
    }

    FavoriteFlagQuery() {
        // The arity given to Lambda is 1, matching the single RealmQuery argument of invoke.
        super(1);
    }
}
