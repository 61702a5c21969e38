package com.talvonix.base.ui.checkout.order_checkout;

import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.data.model.remote.request.Position;
import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmList;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

final class OrderCheckoutPresenter$PositionAdder extends j_2 implements l_2<Positions, v> {
    final OrderWrapperRequest orderWrapper;

    OrderCheckoutPresenter$PositionAdder(OrderWrapperRequest orderWrapper) {
        super(1);
        this.orderWrapper = orderWrapper;
    }

    @Override
    public Object d(Object obj) {
        addPosition((Positions) obj);
        return v.a;
    }

    public final void addPosition(Positions it) {
        i_2.f(it, "it");
        Position newPos = new Position();
        newPos.setId(String.valueOf(it.getId()));
        newPos.setCount(String.valueOf(it.getCurrentMulti()));
        if (orderWrapper != null) {
            OrderRequest order = orderWrapper.getOrder();
            if (order != null) {
                RealmList<Position> positionList = order.getPositions();
                if (positionList != null) {
                    positionList.add(newPos);
                }
            }
        }
    }
}
