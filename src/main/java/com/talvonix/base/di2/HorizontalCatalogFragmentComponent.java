/*
 * Injector that fills a HorizontalCatalogFragment's dependencies; its factory takes the fragment
 * instance and returns the injector that will fill it.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.catalog.horizontal.HorizontalCatalogFragment;

import dagger.android.AndroidInjector;

public interface HorizontalCatalogFragmentComponent extends AndroidInjector<HorizontalCatalogFragment> {


    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<HorizontalCatalogFragment> {
    }

}
