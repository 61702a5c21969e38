package com.talvonix.base.order;

import io.realm.Realm;
import io.realm.z;

import j.k.a.g;

import java.util.Collection;
import java.util.Iterator;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

public final class MergeItemsIntoRealm extends j_2 implements l_2<Realm, v> {
    final Collection $items;

    public MergeItemsIntoRealm(Collection collection) {
        super(1);
        this.$items = collection;
    }

    @Override
    public v d(Realm realm) {
        invoke(realm);
        return v.a;
    }

    // Writes every item into the realm, using j0 for items that g.d accepts and i0 for the rest
    public final void invoke(Realm realm) {
        i_2.g(realm, "realm");
        if (g.g(o.x.j_2.u(this.$items))) {
            g.f(this.$items, realm);
        }
        Iterator it = this.$items.iterator();
        while (it.hasNext()) {
            z item = (z) it.next();
            if (g.d(item, realm)) {
                realm.j0(item);
            } else {
                realm.i0(item);
            }
        }
    }
}
