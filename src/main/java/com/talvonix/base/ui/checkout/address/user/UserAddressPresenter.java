/*
 * Drives the user address list. deleteAddress asks the data manager to delete an address. On a
 * successful response it drops the address from the stored user and tells the view which row to
 * remove; on failure it only prints the error. saveAddress copies the chosen address into an
 * OrderAddress saved in Realm. It then points the stored order wrapper at it, together with the
 * workshop id and the pickup flags.
 */
package com.talvonix.base.ui.checkout.address.user;

import com.talvonix.base.data.model.remote.request.OrderAddress;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.DeleteAddressResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

@InjectViewState
public final class UserAddressPresenter extends MvpBasePresenter<UserAddressView> {

    /**
     * Kept only so the fragment can read it back; this presenter does not use it otherwise.
     */
    private ConfigurationResponse.DeliveryModel.Options deliveryOptions;

    public final void deleteAddress(
            UserResponse.Addresses addresses, int position
    ) {
        Long addressId = addresses.getId();
        // An address without an id throws here, before any request is made.
        Intrinsics.checkNotNull(addressId);
        Disposable disposable = this.getDataManager()
                .deleteAddress(addressId).compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .subscribe(new Consumer<DeleteAddressResponse>() {
                    @Override
                    public final void accept(DeleteAddressResponse
                                                             deleteAddressResponse) {
                        // A response that reports failure changes neither the stored user nor the
                        // list.
                        if (deleteAddressResponse.isSuccess()) {
                            UserResponse user = getPreferenceHelper().getUser();
                            if (user != null) {
                                List<UserResponse.Addresses> addresses1 =
                                        user.getAddresses();
                                if (addresses1 != null) {
                                    // List.remove matches by equals, so if no stored entry equals
                                    // the passed address, the stored list stays as it was while
                                    // the view still removes the row.
                                    addresses1.remove(addresses);
                                }
                            }

                            // saveUser is reached even when no user was stored, and then receives
                            // null.
                            getPreferenceHelper().saveUser(user);
                            // Uses the position captured when the delete was requested.
                            getView().removeAddressItem(position);
                        }
                    }
                }, DeleteErrorHandler.INSTANCE);
        // Registers the request with the base presenter's subscriptions.
        addSubscription(disposable);
    }

    public final List<UserResponse.Addresses> getAddresses() {
        UserResponse user = getPreferenceHelper().getUser();
        return user != null ? user.getAddresses() : null;
    }

    public final ConfigurationResponse.DeliveryModel.Options getDeliveryOptions() {
        return deliveryOptions;
    }

    public final void saveAddress(boolean isPickUp, String workshopId, UserResponse.Addresses addresses) {
        // A new OrderAddress is built on each call; a null address still produces and saves one
        // with null fields.
        OrderAddress orderAddress = new OrderAddress();
        orderAddress.setStreet(addresses != null ? addresses.getStreet() : null);
        orderAddress.setStreetId(String.valueOf(addresses != null ? addresses.getStreetId() : null));
        orderAddress.setFlat(addresses != null ? addresses.getFlat() : null);
        orderAddress.setBuilding(addresses != null ? addresses.getBuilding() : null);
        // Copying the id lets the order's addressId below refer to this saved address.
        orderAddress.setId(addresses != null ? addresses.getId() : null);
        RealmExtensionsKt.save(orderAddress);
        // As in the pickup flow, the order's address id, workshop id and both pickup flags are set
        // when a wrapper and order exist, and then the wrapper is saved.
        OrderWrapperRequest wrapper = getPreferenceHelper().getOrderWrapper();
        OrderRequest order = wrapper != null ? wrapper.getOrder() : null;
        if (order != null) order.setAddressId(orderAddress.getId());

        order = wrapper != null ? wrapper.getOrder() : null;
        if (order != null) order.setWorkshopId(workshopId);

        order = wrapper != null ? wrapper.getOrder() : null;
        if (order != null) order.setIsPickup(isPickUp);

        order = wrapper != null ? wrapper.getOrder() : null;
        // isPickupApp always mirrors isPickup.
        if (order != null) order.setIsPickupApp(isPickUp);

        getPreferenceHelper().saveOrderWrapper(wrapper);
    }

    public final void setDeliveryOptions(
            ConfigurationResponse.DeliveryModel.Options deliveryOption
    ) {
        this.deliveryOptions = deliveryOption;
    }
}
