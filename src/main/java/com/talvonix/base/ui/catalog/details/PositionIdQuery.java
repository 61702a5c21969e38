package com.talvonix.base.ui.catalog.details;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.d0;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

// Realm query filter that matches a position by its id
final class PositionIdQuery extends j_2 implements l_2<d0<Positions>, v> {
    final Long $id;

    @Override
    public v d(d0<Positions> query) {
        setIdFilter(query);
        return v.a;
    }

    public final void setIdFilter(d0<Positions> query) {
        i_2.f(query, "$receiver");
        query.d("id", this.$id);
    }

    PositionIdQuery(Long id) {
        super(1);
        this.$id = id;
    }
}
