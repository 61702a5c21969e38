/*
 * Callback that reconciles the additions of an earlier menu response with those of a newly
 * received one. For each source addition, the first new addition with the same id takes over its
 * multiplier and new-order flag and is saved. An unmatched source addition is removed from the
 * source list, and its stored row is deleted by id.
 */
package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmList;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class MergePositionsAction extends Lambda<Unit> implements Function1<RealmList<Positions>, Unit> {
    final MenuPositionResponse newResponse;
    final MenuPositionResponse sourceResponse;

    @Override
    public Unit invoke(RealmList<Positions> list) {
        mergePositions(list);
        return Unit.INSTANCE;
    }

    /**
     * The first argument is the source response and may be null. The second is the new response,
     * which the loop dereferences whenever the source has additions.
     */
    MergePositionsAction(MenuPositionResponse menuPositionResponse, MenuPositionResponse menuPositionResponse2) {
        super(1);
        this.sourceResponse = menuPositionResponse;
        this.newResponse = menuPositionResponse2;
    }

    // Carries the values of each source addition over to its match in the new response;
    // additions without a match are removed from the list and from the realm
    public final void mergePositions(RealmList<Positions> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MenuPositionResponse menuPositionResponse = this.sourceResponse;
        RealmList<Positions> sourceAdditions;
        ListIterator<Positions> iterator;
        // A null source response or a null additions list leaves the iterator null, so the loop
        // below returns on its first check.
        if (menuPositionResponse != null && (sourceAdditions = menuPositionResponse.getAdditions()) != null) {
            iterator = sourceAdditions.listIterator();
        } else {
            iterator = null;
        }
        while (true) {
            Boolean hasNext = iterator != null ? Boolean.valueOf(iterator.hasNext()) : Boolean.FALSE;
            Intrinsics.checkNotNull(hasNext);
            if (!hasNext.booleanValue()) {
                return;
            }
            Positions pos = iterator.next();
            ArrayList<Positions> matches;
            Iterable<Positions> additions = this.newResponse.getAdditions();
            if (additions != null) {
                matches = new ArrayList<>();
                for (Positions candidate : additions) {
                    if (candidate.getId() == pos.getId()) {
                        matches.add(candidate);
                    }
                }
            } else {
                matches = null;
            }
            Boolean hasMatches = matches != null ? Boolean.valueOf(!matches.isEmpty()) : Boolean.FALSE;
            Intrinsics.checkNotNull(hasMatches);
            // Example: source additions with ids 3 and 5 against new additions with id 3 only. The
            // new id-3 entry takes the source values and is saved, while id 5 is removed and
            // deleted.
            if (hasMatches.booleanValue()) {
                Positions pos2 = kotlin.collections.CollectionsKt.first(matches);
                pos2.setCurrentMulti(pos.getCurrentMulti());
                pos2.setNewOrder(pos.isNewOrder());
                RealmExtensionsKt.save(pos2);
            } else {
                if (iterator != null) {
                    // Removing through the list iterator lets the walk over the source additions
                    // continue without a ConcurrentModificationException.
                    iterator.remove();
                }
                // The blank Positions instance only names the class to delete from.
                // PositionIdCopier narrows the delete to rows carrying the unmatched addition's
                // id.
                RealmExtensionsKt.delete(new Positions(), new PositionIdCopier(pos));
            }
        }
    }
}
