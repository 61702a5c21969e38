package com.talvonix.base.ui.checkout.address.add;

import com.talvonix.base.data.model.remote.response.StreetAddress;

import io.realm.d0;

import o.c0.c.l_2;
import o.c0.d.j_2;
import o.v;

final  class StreetQueryBuilder extends j_2 implements l_2<d0<StreetAddress>, v>
{
    final String street;

    @Override
    public v d(d0<StreetAddress> query) {
        this.applyStreetFilter(query);
        return v.a;
    }

    public final void applyStreetFilter(d0<StreetAddress> query) {
        query.e("street", street);
    }

    StreetQueryBuilder(String street) {
        super(1);
        this.street  = street;
    }

}
