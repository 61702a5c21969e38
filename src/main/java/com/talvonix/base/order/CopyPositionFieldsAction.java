package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.Positions;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

final class CopyPositionFieldsAction extends j_2 implements l_2<Positions, v> {
    final Positions target;

    @Override
    public v d(Positions positions) {
        invoke(positions);
        return v.a;
    }

    CopyPositionFieldsAction(Positions positions) {
        super(1);
        this.target = positions;
    }

    public final void invoke(Positions positions) {
        i_2.f(positions, "promocode");
        this.target.setCurrentMulti(positions.getCurrentMulti());
        this.target.setNewOrder(positions.isNewOrder());
    }
}
