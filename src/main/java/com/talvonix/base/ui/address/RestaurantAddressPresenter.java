/*
 * Reads the configuration held by the preference helper, which may be null, and hands it straight
 * to the view's showAddressData, which accepts null.
 */
package com.talvonix.base.ui.address;

import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import moxy.InjectViewState;

@InjectViewState
public final class RestaurantAddressPresenter extends MvpBasePresenter<RestaurantAddressView> {
    public final void loadConfiguration() {
        ConfigurationResponse configuration = getPreferenceHelper().getConfiguration();
        getView().showAddressData(configuration);
    }
}
