package com.talvonix.base.ui.checkout.bucket;

import k.b.c;

public final class BucketPresenterFactory implements c<BucketPresenter> {

    public static BucketPresenter newInstance() {
        return new BucketPresenter();
    }

}
