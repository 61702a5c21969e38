/*
 * Injector that fills a WebFragment's dependencies, with a factory built from that fragment.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.web.WebFragment;

import dagger.android.AndroidInjector;

public interface WebFragmentComponent extends AndroidInjector<WebFragment> {

    interface Factory extends AndroidInjector.Factory<WebFragment> {
    }

}
