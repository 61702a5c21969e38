package com.talvonix.base.util2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

final class SchedulersTransformer<Upstream, Downstream> implements ObservableTransformer {
    public static final SchedulersTransformer INSTANCE = new SchedulersTransformer();

    @Override
    public final ObservableSource apply(Observable with) {
        // subscribeOn moves the upstream subscription onto the io scheduler, and observeOn
        // delivers every later emission on the Android main thread.
        return with.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
