/*
 * Static setters that assign the public dependency fields of an MvpBasePresenter, one field per
 * method. Each setter only stores its argument, so passing null leaves the matching getter
 * throwing as if the field were never set. The setters need no particular order between them, but
 * each must run before its getter is used.
 */
package com.talvonix.base.mvp.presenter;

import com.talvonix.base.util2.RxEventBus;
import com.talvonix.base.order.AppRepository;
import com.talvonix.base.order.RemoteDataSource;
import com.talvonix.base.util.storage.AppPreferences;

import moxy.MvpView;

public final class PresenterFieldInjector {

    public static <T extends MvpView> void setDataManager(MvpBasePresenter<T> instance, AppRepository dataManager) {
        instance.dataManager = dataManager;
    }

    public static <T extends MvpView> void setRxEventBus(MvpBasePresenter<T> instance, RxEventBus mRxEventBus) {
        instance.mRxEventBus = mRxEventBus;
    }

    public static <T extends MvpView> void setOkHttpManager(MvpBasePresenter<T> instance, RemoteDataSource okhttpManager) {
        instance.okhttpManager = okhttpManager;
    }

    public static <T extends MvpView> void setPreferenceHelper(MvpBasePresenter<T> instance, AppPreferences preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }

    /**
     * The shared type parameter T ties the view's type to the presenter's, so a view of the wrong
     * type is rejected at compile time.
     */
    public static <T extends MvpView> void setView(MvpBasePresenter<T> instance, T view) {
        instance.view = view;
    }

}
