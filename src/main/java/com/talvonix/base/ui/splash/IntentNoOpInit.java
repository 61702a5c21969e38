/*
 * Intent configurator that leaves the intent unchanged; SplashActivity invokes it before starting
 * mode selection, matching the shape of its other launch paths.
 */
package com.talvonix.base.ui.splash;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntentNoOpInit extends Lambda<Unit> implements Function1<Intent, Unit> {
    public static final IntentNoOpInit INSTANCE = new IntentNoOpInit();

    @Override
    public Unit invoke(Intent intent) {

        this.configure(intent);
        return Unit.INSTANCE;
    }

    IntentNoOpInit() {
        super(1);
    }

    public final void configure(Intent intent) {
    }
}
