/*
 * Drives the pickup address screen. applyPickup reads the pickup percent from the stored
 * configuration's active settings. calculateTotal sums the new-order positions stored in Realm.
 * applyPickup caches that result in total and hands the pickup settings and the total to the view.
 * saveOrderAddress saves the chosen address to Realm and writes its id, the workshop id and both
 * pickup flags into the stored order wrapper.
 */
package com.talvonix.base.ui.checkout.address.pickup;

import com.talvonix.base.data.model.remote.request.OrderAddress;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.List;

import moxy.InjectViewState;

@InjectViewState
public final class PickupAddressPresenter extends MvpBasePresenter<PickupAddressView> {

    /**
     * Set and read from outside through the accessors; no method in this presenter uses it.
     */
    private ConfigurationResponse.DeliveryModel.Options deliveryOptions;

    /**
     * Result of the last applyPickup call; it stays 0 until that method runs.
     */
    private float total = 0f;

    public final float getTotal() {
        return total;
    }

    // Sums the positions of the new order, applying the pickup percent to discountable ones.
    public final float calculateTotal(Integer promotionDiscount) {
        // This local shadows the field, so calculateTotal never changes the cached total; only
        // applyPickup assigns it.
        float total = 0f;
        // without a pickup percent in the configuration nothing is taken off
        if (promotionDiscount == null) promotionDiscount = 0;
        // Only positions matched by NewOrderQuery are summed; if none match, the loop does not run
        // and the result is 0.
        for (Positions product : RealmExtensionsKt.query(new Positions(),  NewOrderQuery.INSTANCE)) {
            // Example: price 200, multi 3 and percent 10 give a line of 600, minus 10 * 600 / 100
            // = 60, so 540 is added. A position that is not discountable adds the full 600.
            float sum = product.isDiscount() ? product.getPrice() * product.getCurrentMulti() -
                    (promotionDiscount * (product.getPrice() * product.getCurrentMulti())) / 100 :
                    product.getPrice() * product.getCurrentMulti();
            total += sum;
        }
        return total;
    }

    public final List<UserResponse.PickupAddresses> getPickupAddresses() {
        // Returns null when no user is stored; otherwise it returns the user's pickup list as
        // stored, which may be null.
        UserResponse user = getPreferenceHelper().getUser();
        return user != null ? user.getPickupAddresses() : null;
    }

    public final ConfigurationResponse.DeliveryModel.Options getDeliveryOptions() {
        return deliveryOptions;
    }

    public final void applyPickup() {
        // Each step is null-checked, so a missing configuration, active settings or pickup block
        // yields a null percent, and calculateTotal turns that into 0.
        ConfigurationResponse configurationResponse = getPreferenceHelper().getConfiguration();
        ConfigurationResponse.Settings activeSettings =
                configurationResponse != null ? configurationResponse.getActiveSettings() : null;
        ConfigurationResponse.Pickup pickup =
                activeSettings != null ? activeSettings.getPickup() : null;
        // The total is stored before the view call, so getTotal returns the same value the view
        // shows.
        total = calculateTotal(pickup != null ? pickup.getPercent() : null);
        getView().showPickupAddress(pickup, total);
    }

    public final void saveOrderAddress(boolean isPickup, String workshopId, OrderAddress orderAddress) {
        // A null address is not saved to Realm, but the order's address id below is still set to
        // null.
        if (orderAddress != null) {
            RealmExtensionsKt.save(orderAddress);
        }

        // If no wrapper is stored, every order update is skipped and null is passed to
        // saveOrderWrapper.
        OrderWrapperRequest wrapper = getPreferenceHelper().getOrderWrapper();
        OrderRequest order1 = wrapper != null ? wrapper.getOrder() : null;
        // The wrapper's order is fetched again before each setter; the same instance is updated
        // each time when it exists.
        if (order1 != null) order1.setAddressId(orderAddress != null ? orderAddress.getId() : null);

        OrderRequest order2 = wrapper != null ? wrapper.getOrder() : null;
        if (order2 != null) order2.setWorkshopId(workshopId);

        OrderRequest order3 = wrapper != null ? wrapper.getOrder() : null;
        if (order3 != null) order3.setIsPickup(isPickup);

        OrderRequest order4 = wrapper != null ? wrapper.getOrder() : null;
        // isPickupApp receives the same flag as isPickup.
        if (order4 != null) order4.setIsPickupApp(isPickup);

        // Writes the wrapper back so the updated order fields are stored.
        getPreferenceHelper().saveOrderWrapper(wrapper);
    }

    public final void setDeliveryOptions(ConfigurationResponse.DeliveryModel.Options options) {
        this.deliveryOptions = options;
    }
}
