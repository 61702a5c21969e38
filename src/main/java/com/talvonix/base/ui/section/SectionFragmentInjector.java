package com.talvonix.base.ui.section;

public final class SectionFragmentInjector {
    public static void injectPresenter(SectionFragment instance, SectionPresenter presenter) {

        instance.presenter = presenter;
    }

    public static void injectDelegate(SectionFragment instance, PositionsAdapter delegate) {
        instance.mAdapter = delegate;
    }
}
