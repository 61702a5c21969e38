package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.Positions;

import com.talvonix.base.util2.CommonUtilsKt;

import j.k.a.g;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import o.c0.d.i_2;
import o.v;
import o.x.j_2;

final class PositionsMerger<T, R> implements m.a.a.e.d {
    public static final PositionsMerger INSTANCE = new PositionsMerger();

    PositionsMerger() {
    }

    // Copies the stored fields into every position that has a stored counterpart with the same id
    public final List<Positions> mergePositionsList(List<Positions> list) {
        i_2.e(list, "it");
        Collection arrayList = new ArrayList(j_2.n(list, 10));
        for (Positions positions : list) {
            List found = g.i(new Positions(), new PositionIdLookupAction(positions));
            if (!found.isEmpty()) {
                CommonUtilsKt.ifNotNull(j_2.v(found), new CopyPositionFieldsAction(positions));
                g.n(positions);
            }
            arrayList.add(v.a);
        }
        return list;
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        mergePositionsList(list);
        return list;
    }
}
