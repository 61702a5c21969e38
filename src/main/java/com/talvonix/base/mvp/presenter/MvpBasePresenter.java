/*
 * A base presenter that holds shared collaborators (repository, remote source, event bus,
 * preferences and view) in public fields that are set from outside. It also tracks Rx
 * subscriptions so they end with the presenter. The fields start null, PresenterFieldInjector
 * writes them, and each getter throws if it is read before its field is set. Subclasses register
 * each Disposable through addSubscription, and onDestroy disposes all of them after the superclass
 * teardown.
 */
package com.talvonix.base.mvp.presenter;

import com.talvonix.base.util2.RxEventBus;
import com.talvonix.base.order.AppRepository;
import com.talvonix.base.order.RemoteDataSource;
import com.talvonix.base.util.storage.AppPreferences;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import moxy.MvpPresenter;
import moxy.MvpView;

public class MvpBasePresenter<T extends MvpView> extends MvpPresenter<T> {
    /**
     * Public and initially null; getView throws until PresenterFieldInjector.setView has assigned
     * it.
     */
    public T view;
    public AppRepository dataManager;
    public RemoteDataSource okhttpManager;
    public RxEventBus mRxEventBus;
    public AppPreferences preferenceHelper;

    /**
     * Collects every Disposable passed to addSubscription; clear() in onDestroy disposes them
     * while leaving the container usable.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final void addSubscription(Disposable subscription) {
        // Kotlin's check throws a NullPointerException naming the parameter when subscription is
        // null, so nothing is added.
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        compositeDisposable.add(subscription);
    }

    // The getters below throw if the injected field has not been set yet.
    public final AppRepository getDataManager() {
        AppRepository dataManager = this.dataManager;
        if (dataManager != null) {
            return dataManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataManager");
        // This line is never reached, because the call above always throws; it only satisfies
        // Java's rule that every path must return or throw.
        throw null;
    }

    public final RxEventBus getMRxEventBus() {
        RxEventBus rxEventBus = this.mRxEventBus;
        if (rxEventBus != null) {
            return rxEventBus;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRxEventBus");
        throw null;
    }

    public final RemoteDataSource getOkhttpManager() {
        RemoteDataSource okhttpManager = this.okhttpManager;
        if (okhttpManager != null) {
            return okhttpManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("okhttpManager");
        throw null;
    }

    public final AppPreferences getPreferenceHelper() {
        AppPreferences preferenceHelper = this.preferenceHelper;
        if (preferenceHelper != null) {
            return preferenceHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
        throw null;
    }

    public final T getView() {
        T view = this.view;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and disposes every tracked subscription, so none keeps
        // emitting into a destroyed view.
        compositeDisposable.clear();
    }
}
