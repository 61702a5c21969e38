/*
 * Dagger factory that builds a new SectionPresenter on each get, with no dependencies passed in.
 */
package com.talvonix.base.ui.section;

import dagger.internal.Factory;

public final class SectionPresenterFactory implements Factory<SectionPresenter> {
    @Override
    public SectionPresenter get() {
        return create();
    }

    public static SectionPresenter create() {

        return new SectionPresenter();
    }
}
