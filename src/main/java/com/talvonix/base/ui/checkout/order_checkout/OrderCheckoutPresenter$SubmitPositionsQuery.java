package com.talvonix.base.ui.checkout.order_checkout;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Selects the positions of the current order
final class OrderCheckoutPresenter$SubmitPositionsQuery extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
    public static final OrderCheckoutPresenter$SubmitPositionsQuery INSTANCE = new OrderCheckoutPresenter$SubmitPositionsQuery();

    OrderCheckoutPresenter$SubmitPositionsQuery() {
        super(1);
    }

    @Override
    public Unit invoke(RealmQuery<Positions> obj) {
        setNewOrderFlag((RealmQuery<Positions>) obj);
        return Unit.INSTANCE;
    }

    public final void setNewOrderFlag(RealmQuery<Positions> $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        $receiver.equalTo("newOrder", Boolean.TRUE);
    }
}
