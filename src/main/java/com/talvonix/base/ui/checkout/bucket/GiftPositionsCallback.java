package com.talvonix.base.ui.checkout.bucket;

import com.talvonix.base.data.model.remote.response.GiftPositions;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.c0.d.q_2;
import o.v;

final class GiftPositionsCallback extends j_2 implements l_2<GiftPositions, v> {
    final q_2 holder;

    GiftPositionsCallback(q_2 giftIdRef) {
        super(1);
        this.holder = giftIdRef;
    }

    @Override
    public Object d(Object obj) {
        captureGiftId((GiftPositions) obj);
        return v.a;
    }

    public final void captureGiftId(GiftPositions giftPositions) {
        i_2.f(giftPositions, "it");
        this.holder.b = giftPositions.getGiftId();
    }
}
