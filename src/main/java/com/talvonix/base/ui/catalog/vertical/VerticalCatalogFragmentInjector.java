/*
 * Sets the presenter, adapter and event bus directly on a VerticalCatalogFragment's fields, one
 * static method each. The fields must therefore be visible to this package.
 */
package com.talvonix.base.ui.catalog.vertical;

import com.talvonix.base.util2.RxEventBus;

public final class VerticalCatalogFragmentInjector {
    public static void injectPresenter(VerticalCatalogFragment instance, VerticalCatalogPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(VerticalCatalogFragment instance, VerticalCatalogAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectRxEventBus(VerticalCatalogFragment instance, RxEventBus rxEventBus) {
        instance.mRxEventBus = rxEventBus;
    }
}
