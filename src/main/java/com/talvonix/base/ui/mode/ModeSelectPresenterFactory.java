/*
 * Dagger factory that builds a new ModeSelectPresenter on every get call, with no dependencies
 * passed in.
 */
package com.talvonix.base.ui.mode;

import dagger.internal.Factory;

public final class ModeSelectPresenterFactory implements Factory<ModeSelectPresenter> {
    @Override
    public ModeSelectPresenter get() {
        return createPresenter();
    }

    public static ModeSelectPresenter createPresenter() {
        return new ModeSelectPresenter();
    }
}
