/*
 * Function that takes an Intent, only checks that it is not null, and returns Unit without
 * changing it. INSTANCE is the single shared object the address screen calls.
 */
package com.talvonix.base.ui.address;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpIntentConfigurer extends Lambda<Unit> implements Function1<Intent, Unit> {
    public static final NoOpIntentConfigurer INSTANCE = new NoOpIntentConfigurer();

    @Override
    public Unit invoke(Intent intent) {
        configure(intent);
        return Unit.INSTANCE;
    }

    NoOpIntentConfigurer() {
        super(1);
    }

    public final void configure(Intent it) {
        Intrinsics.checkNotNullParameter(it, "$receiver");
    }
}
