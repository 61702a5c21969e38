package com.talvonix.base.ui.checkout.order_checkout;

import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.data.model.remote.request.Position;
import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class OrderCheckoutPresenter$PositionAdder extends Lambda<Unit> implements Function1<Positions, Unit> {
    final OrderWrapperRequest orderWrapper;

    OrderCheckoutPresenter$PositionAdder(OrderWrapperRequest orderWrapper) {
        super(1);
        this.orderWrapper = orderWrapper;
    }

    @Override
    public Unit invoke(Positions obj) {
        addPosition((Positions) obj);
        return Unit.INSTANCE;
    }

    public final void addPosition(Positions it) {
        Intrinsics.checkNotNullParameter(it, "it");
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
