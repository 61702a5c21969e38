/*
 * View contract for the address screen: the base loading and message calls plus showAddressData.
 */
package com.talvonix.base.ui.address;

import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseView;

public interface RestaurantAddressView extends BaseView {
    void showAddressData(ConfigurationResponse configurationResponse);
}
