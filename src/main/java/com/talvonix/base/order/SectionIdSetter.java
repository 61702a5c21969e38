package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.Sections;

import io.realm.d0;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

final class SectionIdSetter extends j_2 implements l_2<d0<Sections>, v> {
    final Sections section;

    @Override
    public v d(d0<Sections> query) {
        invoke(query);
        return v.a;
    }

    SectionIdSetter(Sections sections) {
        super(1);
        this.section = sections;
    }

    public final void invoke(d0<Sections> query) {
        i_2.f(query, "$receiver");
        query.d("id", this.section.getId());
    }
}
