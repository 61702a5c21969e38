/*
 * Writes the adapter, event bus and presenter straight into the horizontal catalog fragment's
 * fields. Each setter overwrites whatever the field held, and the fields must be visible within
 * this package for the assignments to compile.
 */
package com.talvonix.base.ui.catalog.horizontal;

import com.talvonix.base.util2.RxEventBus;

public final class HorizontalCatalogFragmentInjector {
    public static void injectAdapter(HorizontalCatalogFragment horizontalCatalogFragment, HorizontalCatalogAdapter horizontalCatalogAdapter) {
        horizontalCatalogFragment.adapter = horizontalCatalogAdapter;
    }

    public static void injectDependency(HorizontalCatalogFragment horizontalCatalogFragment, RxEventBus rxEventBus) {
        horizontalCatalogFragment.mRxEventBus = rxEventBus;
    }

    public static void injectPresenter(HorizontalCatalogFragment horizontalCatalogFragment, HorizontalCatalogPresenter horizontalCatalogPresenter) {
        horizontalCatalogFragment.presenter = horizontalCatalogPresenter;
    }
}
