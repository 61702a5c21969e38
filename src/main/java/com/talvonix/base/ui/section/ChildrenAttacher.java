/*
 * For each position in the list, queries the stored positions whose parentId equals its id and
 * sets them as its modifications, then returns the same list object. The untyped apply casts its
 * argument to a list, so the shared INSTANCE can be used in an RxJava map.
 */
package com.talvonix.base.ui.section;

import com.talvonix.base.data.model.remote.response.Positions;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import io.reactivex.rxjava3.functions.Function;
import io.realm.RealmList;

import java.util.Iterator;
import java.util.List;

final class ChildrenAttacher<T, R> implements Function {
    public static final ChildrenAttacher INSTANCE = new ChildrenAttacher();

    public final List<Positions> attachChildren(List<Positions> it) {

            Iterator<Positions> positionsIterator = it.iterator();

            while (positionsIterator.hasNext()) {
                final Positions parent = positionsIterator.next();
                RealmList<Positions> children = new RealmList<>();
                // One Realm query runs per parent, and a parent with no children gets an empty
                // list rather than null.
                Iterator childIterator = RealmExtensionsKt.query(new Positions(), new ParentIdQuery(parent)).iterator();

                    while (childIterator.hasNext()) {
                        children.add((Positions) childIterator.next());
                    }

                parent.setModifications(children);
            }

            return it;
    }

    @Override
    public Object apply(Object t) {
        return this.attachChildren((List) t);
    }
}
