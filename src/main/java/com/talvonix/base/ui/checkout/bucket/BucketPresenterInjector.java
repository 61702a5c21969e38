/*
 * Writes the RxEventBus into BucketPresenter's rxEventBus field, for use in member injection.
 */
package com.talvonix.base.ui.checkout.bucket;

import com.talvonix.base.util2.RxEventBus;

public final class BucketPresenterInjector {
    public static final void injectRxEventBus(BucketPresenter bucketPresenter, RxEventBus rxEventBus) {
        bucketPresenter.rxEventBus = rxEventBus;
    }
}
