/*
 * Injector that fills a PromocodeFragment's dependencies; its factory takes the fragment instance
 * and returns that injector.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.promocode.promocode.PromocodeFragment;

import dagger.android.AndroidInjector;

public interface PromocodeFragmentComponent extends AndroidInjector<PromocodeFragment> {

    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<PromocodeFragment> {
    }


}
