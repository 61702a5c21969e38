/*
 * One-argument Kotlin function object that copies a GiftPositions' giftId into a shared LongRef.
 * BucketItemsAdapter.convert passes it to CommonUtilsKt.ifNotNull and then reads the ref.
 */
package com.talvonix.base.ui.checkout.bucket;

import com.talvonix.base.data.model.remote.response.GiftPositions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

final class GiftPositionsCallback extends Lambda<Unit> implements Function1<GiftPositions, Unit> {
    final Ref.LongRef holder;

    GiftPositionsCallback(Ref.LongRef giftIdRef) {
        // The argument 1 declares the function's arity to the Kotlin runtime.
        super(1);
        this.holder = giftIdRef;
    }

    @Override
    public Unit invoke(GiftPositions obj) {
        captureGiftId(obj);
        return Unit.INSTANCE;
    }

    public final void captureGiftId(GiftPositions giftPositions) {
        // A null argument throws here, before the ref is written.
        Intrinsics.checkNotNullParameter(giftPositions, "it");
        this.holder.element = giftPositions.getGiftId();
    }
}
