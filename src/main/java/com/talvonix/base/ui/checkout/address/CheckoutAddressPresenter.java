/*
 * Works on the user and order kept in the preference helper during the address step of checkout.
 * Deleting an address calls the repository, and on a successful response removes the address from
 * the stored user, saves the user back and tells the view which position to drop. The presenter
 * also reads the saved delivery and pickup address lists and writes the chosen address id,
 * workshop id and pickup flag into the stored order. Finally, it totals the new-order positions
 * plus a selected promo position, taking a percentage off those marked as discounted.
 */
package com.talvonix.base.ui.checkout.address;

import com.talvonix.base.data.model.remote.request.OrderAddress;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.data.model.remote.response.DeleteAddressResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.order.AppRepository;
import com.talvonix.base.util2.CommonUtilsKt;
import com.talvonix.base.util2.ObservableSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import moxy.InjectViewState;

@InjectViewState
public final class CheckoutAddressPresenter extends MvpBasePresenter<CheckoutAddressView> {
  public final void deleteAddress(final UserResponse.Addresses addresses, final int position) {
    AppRepository dataManager = this.getDataManager();
    Long addressId = addresses.getId();
    // A null address id throws NullPointerException here, before any request is made.
    Objects.requireNonNull(addressId);
    // A response whose isSuccess is false changes nothing. Errors go to ThrowableLogger, and the
    // disposable is added to the presenter's subscriptions.
    Disposable disposable = dataManager.deleteAddress(addressId)
            .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
            .subscribe(new Consumer<DeleteAddressResponse>() {
              @Override
              public final void accept(DeleteAddressResponse it) {
                if (it.isSuccess()) {
                  UserResponse currentUser = CheckoutAddressPresenter.this.getPreferenceHelper().getCurrentUser();
                  if (currentUser != null) {
                    List<UserResponse.Addresses> addressList = currentUser.getAddresses();
                    if (addressList != null) {
                      // List.remove matches by equals against the address object that was passed
                      // in.
                      addressList.remove(addresses);
                    }
                  }

                  // The user is written back even when it was null, and then the view is told to
                  // remove the row at position.
                  CheckoutAddressPresenter.this.getPreferenceHelper().setCurrentUser(currentUser);
                  CheckoutAddressPresenter.this.getView().onAddressDeleted(position);
                }
              }
            }, ThrowableLogger.INSTANCE);
    this.addSubscription(disposable);
  }

  public final List<UserResponse.Addresses> getAddresses() {
    UserResponse user = this.getPreferenceHelper().getCurrentUser();
    // Null when no user is stored.
    return user != null ? user.getAddresses() : null;
  }

  public final List<UserResponse.PickupAddresses> getPickupAddresses() {
    UserResponse user = this.getPreferenceHelper().getCurrentUser();
    return user != null ? user.getPickupAddresses() : null;
  }

  /**
   * Each field is set only when both the stored order and its inner request exist. The order is
   * saved back in every case, including when it is null.
   */
  public final void updateOrderAddress(boolean isPickup, String workshopId, OrderAddress selectedAddress) {
    OrderWrapperRequest order = this.getPreferenceHelper().getCurrentOrder();
    if (order != null) {
      OrderRequest orderRequest = order.getOrder();
      if (orderRequest != null) {
        orderRequest.setAddressId(selectedAddress != null ? selectedAddress.getId() : null);
      }
    }

    if (order != null) {
      OrderRequest orderRequest = order.getOrder();
      if (orderRequest != null) {
        orderRequest.setWorkshopId(workshopId);
      }
    }

    if (order != null) {
      OrderRequest orderRequest = order.getOrder();
      if (orderRequest != null) {
        orderRequest.setIsPickup(isPickup);
      }
    }

    this.getPreferenceHelper().setCurrentOrder(order);
  }

  /**
   * Sums price times multiplier over all positions and takes discountPercent percent off the
   * discounted ones. For example, price 200, multiplier 2 and 10 percent give 400 - 10 * 400 / 100
   * = 360.
   */
  public final float calculateTotal(Integer discountPercent) {
    // positions of the new order plus the stored extra one, if any
    List<Positions> list = CollectionsKt.toMutableList(RealmExtensionsKt.query(new Positions(), NewOrderMarker.INSTANCE));
    CommonUtilsKt.ifNotNull(this.getPreferenceHelper().getSelectedPromo(), new PositionCollector(list));

    float total = 0.0F;
    // without a pickup percent in the configuration nothing is taken off
    if (discountPercent == null) discountPercent = 0;
    for (Positions position : list) {
      float positionSum;
      if (position.isDiscount()) {
        float fullSum = position.getPrice() * position.getCurrentMulti();
        // This check always passes, because a null percent was replaced by 0 above.
        Objects.requireNonNull(discountPercent);
        positionSum = fullSum - discountPercent.intValue() * fullSum / 100;
      } else {
        positionSum = position.getPrice() * position.getCurrentMulti();
      }

      total += positionSum;
    }

    return total;
  }
}
