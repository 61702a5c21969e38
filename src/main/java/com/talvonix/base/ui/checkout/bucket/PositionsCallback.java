/*
 * One-argument Kotlin function object that copies a Positions' id into a shared LongRef.
 * BucketItemsAdapter uses it to learn the selected promo's id after CommonUtilsKt.ifNotNull runs
 * it.
 */
package com.talvonix.base.ui.checkout.bucket;

import com.talvonix.base.data.model.remote.response.Positions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

final class PositionsCallback extends Lambda<Unit> implements Function1<Positions, Unit> {
    final Ref.LongRef holder;

    PositionsCallback(Ref.LongRef positionIdRef) {
        // The argument 1 declares the function's arity to the Kotlin runtime.
        super(1);
        this.holder = positionIdRef;
    }

    @Override
    public Unit invoke(Positions obj) {
        capturePositionId(obj);
        return Unit.INSTANCE;
    }

    public final void capturePositionId(Positions positions) {
        Intrinsics.checkNotNullParameter(positions, "it");
        // A null argument throws before the ref is written.
        this.holder.element = positions.getId();
    }
}
