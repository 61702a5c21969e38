/*
 * Callbacks the map-address presenter drives: a saved address, delivery-conditions text,
 * place-detail predictions and geocode results. showSearchResults may receive null when a response
 * carries no results.
 */
package com.talvonix.base.ui.checkout.map_address;

import com.talvonix.base.data.model.remote.response.GoogleResultModel;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.ui.base.view.BaseView;

import java.util.List;

public interface SelectAddressOnMapView extends BaseView {
    void addAddress(UserResponse.Addresses addresses);

    void showDeliveryConditions(String message);

    void showPredictions(List<GoogleResultModel> predictions);

    void showSearchResults(List<GoogleResultModel> predictions);
}
