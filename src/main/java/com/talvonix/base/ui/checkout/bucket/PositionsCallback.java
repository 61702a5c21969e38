package com.talvonix.base.ui.checkout.bucket;

import com.talvonix.base.data.model.remote.response.Positions;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.c0.d.q_2;
import o.v;

final class PositionsCallback extends j_2 implements l_2<Positions, v> {
    final q_2 holder;

    PositionsCallback(q_2 positionIdRef) {
        super(1);
        this.holder = positionIdRef;
    }

    @Override
    public Object d(Object obj) {
        capturePositionId((Positions) obj);
        return v.a;
    }

    public final void capturePositionId(Positions positions) {
        i_2.f(positions, "it");
        this.holder.b = positions.getId();
    }
}
