package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.Labels;

import io.realm.d0;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

final class LabelIdSetter extends j_2 implements l_2<d0<Labels>, v> {
    final Labels label;

    @Override
    public v d(d0<Labels> query) {
        invoke(query);
        return v.a;
    }

    LabelIdSetter(Labels labels) {
        super(1);
        this.label = labels;
    }

    public final void invoke(d0<Labels> query) {
        i_2.f(query, "$receiver");
        query.d("id", this.label.getId());
    }
}
