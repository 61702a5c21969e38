package com.talvonix.base.ui.checkout.order_checkout;

import com.talvonix.base.data.model.remote.response.Positions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

final class OrderCheckoutPresenter$DiscountedSumAccumulator extends Lambda<Unit> implements Function1<Positions, Unit> {
    final Ref.FloatRef sum;
    final Integer percent;

    OrderCheckoutPresenter$DiscountedSumAccumulator(Ref.FloatRef sum, Integer percent) {
        super(1);
        this.sum = sum;
        this.percent = percent;
    }

    @Override
    public Unit invoke(Positions obj) {
        addDiscountedPrice((Positions) obj);
        return Unit.INSTANCE;
    }

    public final void addDiscountedPrice(Positions it) {
        Intrinsics.checkNotNullParameter(it, "it");
        float amount;
        if (it.isDiscount()) {
            float full = it.getPrice() * it.getCurrentMulti();
            Intrinsics.checkNotNull(percent);
            amount = full - percent.intValue() * full / 100;
        } else {
            amount = it.getPrice() * it.getCurrentMulti();
        }
        sum.element = sum.element + amount;
    }
}
