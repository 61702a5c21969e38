/*
 * Injector that fills a SectionFragment's dependencies, with a factory that creates it from the
 * fragment instance.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.section.SectionFragment;

import dagger.android.AndroidInjector;

public interface SectionFragmentComponent extends AndroidInjector<SectionFragment> {


    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<SectionFragment> {
    }

}
