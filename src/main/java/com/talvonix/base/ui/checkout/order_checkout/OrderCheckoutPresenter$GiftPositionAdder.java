package com.talvonix.base.ui.checkout.order_checkout;

import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.data.model.remote.request.Position;
import com.talvonix.base.data.model.remote.response.GiftPositions;

import io.realm.RealmList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class OrderCheckoutPresenter$GiftPositionAdder extends Lambda<Unit> implements Function1<GiftPositions, Unit> {
    final OrderWrapperRequest orderWrapper;

    OrderCheckoutPresenter$GiftPositionAdder(OrderWrapperRequest orderWrapper) {
        super(1);
        this.orderWrapper = orderWrapper;
    }

    @Override
    public Unit invoke(GiftPositions obj) {
        addGiftPosition((GiftPositions) obj);
        return Unit.INSTANCE;
    }

    public final void addGiftPosition(GiftPositions it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (orderWrapper != null) {
            OrderRequest order = orderWrapper.getOrder();
            if (order != null) {
                order.setGiftId((int) it.getId());
            }
        }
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
