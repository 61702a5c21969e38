/*
 * A single shared Kotlin function object that a Realm query helper applies to a RealmQuery of
 * Positions. invoke delegates to restrictToNewOrder and returns Unit, so it can be passed wherever
 * a Kotlin lambda is expected.
 */
package com.talvonix.base.ui.checkout.address.pickup;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Restricts the query to positions of the order being placed.
final class NewOrderQuery extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
    /**
     * Holds no state, so one instance serves every query; PickupAddressPresenter passes it to the
     * query extension.
     */
    public static final NewOrderQuery INSTANCE = new NewOrderQuery();

    NewOrderQuery() {
        // Arity 1 matches the single query argument of Function1.
        super(1);
    }

    @Override
    public Unit invoke(RealmQuery<Positions> query) {
        this.restrictToNewOrder(query);
        return Unit.INSTANCE;
    }

    public final void restrictToNewOrder(RealmQuery<Positions> query) {
        // Equality on true means only rows whose newOrder flag is true are matched.
        query.equalTo("newOrder", Boolean.TRUE);
    }
}
