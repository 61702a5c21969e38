/*
 * Injector that fills an ActionsFragment's dependencies, with a factory that creates it from the
 * fragment instance.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.promocode.actions.ActionsFragment;

import dagger.android.AndroidInjector;

public interface ActionsFragmentComponent extends AndroidInjector<ActionsFragment> {

    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<ActionsFragment> {
    }

}
