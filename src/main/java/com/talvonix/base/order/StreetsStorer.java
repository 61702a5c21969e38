package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.StreetAddress;
import com.talvonix.base.data.model.remote.response.StreetsResponse;

import io.realm.Realm;
import io.realm.w;

import j.k.a.g;

import java.util.Collection;

import o.c0.d.i_2;

final class StreetsStorer<T> implements m.a.a.e.c<StreetsResponse> {
    public static final StreetsStorer INSTANCE = new StreetsStorer();

    StreetsStorer() {
    }

    @Override
    public final void a(StreetsResponse streetsResponse) {
        g.c(new StreetAddress());
        Collection cities = streetsResponse.getCities();
        i_2.d(cities);
        if (cities.size() > 0) {
            w config = j.k.a.b.c.a(StreetAddress.class);
            Realm realm;
            // Falls back to the default realm when no configuration is found for the class
            if (config == null || (realm = j.k.a.c.c(config)) == null) {
                realm = Realm.getDefaultInstance();
                i_2.c(realm, "Realm.getDefaultInstance()");
            }
            g.o(realm, new StoreStreetsAction(cities));
        }
    }
}
