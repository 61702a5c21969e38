package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.d0;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

final class PositionIdStorer extends j_2 implements l_2<d0<Positions>, v> {
    final Positions position;

    @Override
    public v d(d0<Positions> query) {
        invoke(query);
        return v.a;
    }

    PositionIdStorer(Positions positions) {
        super(1);
        this.position = positions;
    }

    public final void invoke(d0<Positions> query) {
        i_2.f(query, "$receiver");
        query.d("id", this.position.getId());
    }
}
