package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.PromoSections;

import io.realm.d0;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

final class PromoSectionIdSetter extends j_2 implements l_2<d0<PromoSections>, v> {
    final PromoSections promoSection;

    @Override
    public v d(d0<PromoSections> query) {
        invoke(query);
        return v.a;
    }

    PromoSectionIdSetter(PromoSections promoSections) {
        super(1);
        this.promoSection = promoSections;
    }

    public final void invoke(d0<PromoSections> query) {
        i_2.f(query, "$receiver");
        query.d("id", this.promoSection.getId());
    }
}
