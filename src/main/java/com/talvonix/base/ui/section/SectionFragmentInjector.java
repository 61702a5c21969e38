/*
 * Injection helpers that write a presenter and an adapter straight into a SectionFragment's
 * fields.
 */
package com.talvonix.base.ui.section;

public final class SectionFragmentInjector {
    public static void injectPresenter(SectionFragment instance, SectionPresenter presenter) {

        instance.presenter = presenter;
    }

    public static void injectAdapter(SectionFragment instance, PositionsAdapter adapter) {
        instance.mAdapter = adapter;
    }
}
