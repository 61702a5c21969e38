/*
 * Injector that fills a PromocodeAndActionsFragment's dependencies; its factory takes the fragment
 * instance and returns the injector that fills it.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.promocode.PromocodeAndActionsFragment;

import dagger.android.AndroidInjector;

public interface PromocodeAndActionsFragmentComponent extends AndroidInjector<PromocodeAndActionsFragment> {

    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<PromocodeAndActionsFragment> {
    }


}
