/*
 * Field setters that wire BucketFragment's presenter and its two adapters. The PositionsAdapter
 * goes into the field named additionsAdapter, and BucketItemsAdapter goes into adapter.
 */
package com.talvonix.base.ui.checkout.bucket;

public final class BucketFragmentInjector {

    public static final void injectPositionsAdapter(BucketFragment bucketFragment, PositionsAdapter positionsAdapter) {
        bucketFragment.additionsAdapter = positionsAdapter;
    }

    public static final void injectPresenter(BucketFragment bucketFragment, BucketPresenter bucketPresenter) {
        bucketFragment.presenter = bucketPresenter;
    }

    public static final void injectBucketAdapter(BucketFragment bucketFragment, BucketItemsAdapter bucketItemsAdapter) {
        bucketFragment.adapter = bucketItemsAdapter;
    }

}
