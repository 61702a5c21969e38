/*
 * A one-argument function on Intent that applies no configuration. invoke only checks that the
 * Intent is non-null and then returns Unit, and INSTANCE is a shared copy that can be reused.
 */
package com.talvonix.base.util2;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyIntentInitializer extends Lambda<Unit> implements Function1<Intent, Unit> {
    public static final EmptyIntentInitializer INSTANCE = new EmptyIntentInitializer();

    public EmptyIntentInitializer() {
        super(1);
    }

    public final void configure(Intent receiver) {
        // A null receiver throws a NullPointerException; any other Intent is left unchanged.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
    }

    @Override
    public Unit invoke(Intent intent) {
        configure(intent);
        return Unit.INSTANCE;
    }
}
