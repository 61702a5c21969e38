package com.talvonix.base.ui.checkout.order_checkout;

import com.talvonix.base.data.model.remote.response.Positions;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.c0.d.o_2;
import o.v;

final class OrderCheckoutPresenter$DiscountedSumAccumulator extends j_2 implements l_2<Positions, v> {
    final o_2 sum;
    final Integer percent;

    OrderCheckoutPresenter$DiscountedSumAccumulator(o_2 sum, Integer percent) {
        super(1);
        this.sum = sum;
        this.percent = percent;
    }

    @Override
    public Object d(Object obj) {
        addDiscountedPrice((Positions) obj);
        return v.a;
    }

    public final void addDiscountedPrice(Positions it) {
        i_2.f(it, "it");
        float amount;
        if (it.isDiscount()) {
            float full = it.getPrice() * it.getCurrentMulti();
            i_2.d(percent);
            amount = full - percent.intValue() * full / 100;
        } else {
            amount = it.getPrice() * it.getCurrentMulti();
        }
        sum.b = sum.b + amount;
    }
}
