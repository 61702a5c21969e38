/*
 * Injector that fills a VerticalCatalogFragment's dependencies; its factory takes the fragment
 * instance and returns the injector that will fill it.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.catalog.vertical.VerticalCatalogFragment;

import dagger.android.AndroidInjector;

public interface VerticalCatalogFragmentComponent extends AndroidInjector<VerticalCatalogFragment>  {


    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<VerticalCatalogFragment> {
    }
}
