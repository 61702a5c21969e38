/*
 * Rx mapping step that carries locally stored state into freshly received positions. For each
 * position that has a stored row with the same id, the stored multiplier and new-order flag are
 * copied onto it and it is saved. The list is returned unchanged in order and size.
 */
package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.Positions;

import com.talvonix.base.util2.CommonUtilsKt;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

final class PositionsMerger implements io.reactivex.rxjava3.functions.Function {
    public static final PositionsMerger INSTANCE = new PositionsMerger();

    PositionsMerger() {
    }

    // Copies the stored fields into every position that has a stored counterpart with the same id
    public final List<Positions> mergePositionsList(List<Positions> list) {
        Intrinsics.checkNotNullExpressionValue(list, "it");
        for (Positions positions : list) {
            List found = RealmExtensionsKt.query(new Positions(), new PositionIdLookupAction(positions));
            if (!found.isEmpty()) {
                // CopyPositionFieldsAction is built on the incoming position, so values flow from
                // the stored row into the incoming one, which save then writes back. A position
                // with no stored row is neither changed nor saved.
                CommonUtilsKt.ifNotNull((Positions) CollectionsKt.first(found), new CopyPositionFieldsAction(positions));
                RealmExtensionsKt.save(positions);
            }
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
