/*
 * Injector that fills a FavoriteFragment's dependencies, with a factory that creates it from the
 * fragment instance.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.favorite.FavoriteFragment;

import dagger.android.AndroidInjector;

public interface FavoriteFragmentComponent extends AndroidInjector<FavoriteFragment> {


    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<FavoriteFragment> {
    }

}
