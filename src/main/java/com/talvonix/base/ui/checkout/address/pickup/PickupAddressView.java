/*
 * Contract through which the pickup presenter hands over the pickup settings, which may be null,
 * and the computed total.
 */
package com.talvonix.base.ui.checkout.address.pickup;

import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseView;

public interface PickupAddressView extends BaseView {
    void showPickupAddress(ConfigurationResponse.Pickup pickup, float total);
}
