/*
 * A one-argument function on Intent that leaves the Intent untouched. invoke checks that the
 * Intent is non-null and returns Unit, and INSTANCE is one shared copy for callers to reuse.
 */
package com.talvonix.base.util2;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntentInitializerStub extends Lambda<Unit> implements Function1<Intent, Unit> {
    public static final IntentInitializerStub INSTANCE = new IntentInitializerStub();

    public IntentInitializerStub() {
        super(1);
    }

    public final void configure(Intent receiver) {
        // A null receiver throws a NullPointerException; otherwise nothing is set on the Intent.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
    }

    @Override
    public Unit invoke(Intent intent) {
        configure(intent);
        return Unit.INSTANCE;
    }
}
