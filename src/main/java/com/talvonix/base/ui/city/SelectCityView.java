/*
 * Callbacks the presenter uses to drive the city screen: button state, showing the list and
 * navigation.
 */
package com.talvonix.base.ui.city;

import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseView;

import java.util.List;

public interface SelectCityView extends BaseView {
    void setButtonEnabled(boolean enabled);

    void openModeSelect();

    void openMain();

    void showCities(List<ConfigurationResponse.Cities> list);
}
