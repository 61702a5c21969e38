/*
 * Injector that fills a BucketFragment's dependencies, with a factory that creates it from the
 * fragment instance.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.bucket.BucketFragment;

import dagger.android.AndroidInjector;

public interface BucketFragmentComponent extends AndroidInjector<BucketFragment> {


    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<BucketFragment> {
    }

}
