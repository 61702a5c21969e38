/*
 * Dagger factory that returns a new BucketPresenter on each get call, built without constructor
 * arguments.
 */
package com.talvonix.base.ui.checkout.bucket;

import dagger.internal.Factory;

public final class BucketPresenterFactory implements Factory<BucketPresenter> {

    public static BucketPresenter newInstance() {
        return new BucketPresenter();
    }

    @Override
    public BucketPresenter get() {
        return newInstance();
    }
}
