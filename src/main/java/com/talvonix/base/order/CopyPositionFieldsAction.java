/*
 * Callable that copies the multiplier and the new-order flag from the position it is invoked with
 * onto the target position captured at construction. invoke delegates to copyFields and returns
 * Unit.
 */
package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.Positions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CopyPositionFieldsAction extends Lambda<Unit> implements Function1<Positions, Unit> {
    final Positions target;

    @Override
    public Unit invoke(Positions positions) {
        copyFields(positions);
        return Unit.INSTANCE;
    }

    CopyPositionFieldsAction(Positions positions) {
        super(1);
        this.target = positions;
    }

    public final void copyFields(Positions positions) {
        Intrinsics.checkNotNullParameter(positions, "promocode");
        // Only these two fields move; the target's id and its other fields are left as they were.
        this.target.setCurrentMulti(positions.getCurrentMulti());
        this.target.setNewOrder(positions.isNewOrder());
    }
}
