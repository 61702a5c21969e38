/*
 * Map step in the favorites pipeline. For each position in the list, it queries the stored
 * positions whose parentId is that position's id and sets them as its modifications. The same list
 * object is returned, changed in place.
 */
package com.talvonix.base.ui.favorite;

import com.talvonix.base.data.model.remote.response.Positions;

import io.reactivex.rxjava3.functions.Function;
import io.realm.RealmList;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class PositionListMapper<T, R> implements Function {
    public static final PositionListMapper instance = new PositionListMapper();

    public final List<Positions> attachChildren(List<? extends Positions> it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        for (Positions positions : it) {
            // A new RealmList for each position replaces whatever modifications it held, so a
            // position with no children gets an empty list.
            RealmList<Positions> modifications = new RealmList<>();
            Iterator iterator = RealmExtensionsKt.query(new Positions(), new ParentIdQuery(positions)).iterator();
            while (iterator.hasNext()) {
                modifications.add((Positions) iterator.next());
            }
            positions.setModifications(modifications);
        }
        return (List<Positions>) it;
    }

    @Override
    public Object apply(Object item) {
        List list = (List) item;
        attachChildren(list);
        return list;
    }
}
