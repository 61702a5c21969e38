package com.talvonix.base.ui.checkout.order_checkout;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

// Selects the positions of the current order
final class OrderCheckoutPresenter$SumPositionsQuery extends j_2 implements l_2<RealmQuery<Positions>, v> {
    public static final OrderCheckoutPresenter$SumPositionsQuery INSTANCE = new OrderCheckoutPresenter$SumPositionsQuery();

    OrderCheckoutPresenter$SumPositionsQuery() {
        super(1);
    }

    @Override
    public Object d(Object obj) {
        setNewOrderFlag((RealmQuery<Positions>) obj);
        return v.a;
    }

    public final void setNewOrderFlag(RealmQuery<Positions> $receiver) {
        i_2.f($receiver, "$receiver");
        $receiver.equalTo("newOrder", Boolean.TRUE);
    }
}
