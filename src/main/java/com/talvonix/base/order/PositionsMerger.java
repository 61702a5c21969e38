package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.Positions;

import com.talvonix.base.util2.CommonUtilsKt;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

final class PositionsMerger<T, R> implements io.reactivex.rxjava3.functions.Function {
    public static final PositionsMerger INSTANCE = new PositionsMerger();

    PositionsMerger() {
    }

    // Copies the stored fields into every position that has a stored counterpart with the same id
    public final List<Positions> mergePositionsList(List<Positions> list) {
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Positions positions : list) {
            List found = RealmExtensionsKt.query(new Positions(), new PositionIdLookupAction(positions));
            if (!found.isEmpty()) {
                CommonUtilsKt.ifNotNull((Positions) CollectionsKt.first(found), new CopyPositionFieldsAction(positions));
                RealmExtensionsKt.save(positions);
            }
            arrayList.add(Unit.INSTANCE);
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
