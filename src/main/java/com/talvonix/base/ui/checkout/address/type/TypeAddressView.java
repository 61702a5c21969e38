/*
 * Callbacks the type presenter uses to open the pickup screen or the user address screen, each
 * with the delivery option taken from the intent.
 */
package com.talvonix.base.ui.checkout.address.type;

import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseView;

public interface TypeAddressView extends BaseView {
    void openPickupScreen(ConfigurationResponse.DeliveryModel.Options selectedAddressType);

    void openUserAddressScreen(ConfigurationResponse.DeliveryModel.Options selectedAddressType);
}
