/*
 * Presenter for mode selection. clearSelection calls the data manager's clearData and sets the
 * current order in preferences to null. showConfiguration passes the configuration stored in
 * preferences to the view.
 */
package com.talvonix.base.ui.mode;

import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import moxy.InjectViewState;

@InjectViewState
public final class ModeSelectPresenter extends MvpBasePresenter<ModeSelectView> {
    public final void clearSelection() {
        getDataManager().clearData();
        getPreferenceHelper().setCurrentOrder(null);
    }

    public final void showConfiguration() {
        getView().showConfiguration(getPreferenceHelper().getConfiguration());
    }
}
