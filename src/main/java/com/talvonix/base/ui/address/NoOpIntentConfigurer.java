package com.talvonix.base.ui.address;

import android.content.Intent;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

final class NoOpIntentConfigurer extends j_2 implements l_2<Intent, v> {
    public static final NoOpIntentConfigurer INSTANCE = new NoOpIntentConfigurer();

    @Override
    public Object d(Object intent) {
        configure((Intent) intent);
        return v.a;
    }

    NoOpIntentConfigurer() {
        super(1);
    }

    public final void configure(Intent it) {
        i_2.f(it, "$receiver");
    }
}
