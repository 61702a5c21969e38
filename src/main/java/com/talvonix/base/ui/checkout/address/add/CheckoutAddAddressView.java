/*
 * Callbacks the add-address presenter drives: suggestion mode, street not found, showing
 * suggestions, a created address and request failure, on top of BaseView.
 */
package com.talvonix.base.ui.checkout.address.add;

import com.talvonix.base.data.model.remote.response.SuggestionsResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.ui.base.view.BaseView;

public interface CheckoutAddAddressView extends BaseView {

    void setDadataMode(boolean dadata);

    void onAddressNotFound();

    void showSuggestions(SuggestionsResponse suggestions);

    void onAddressAdded(UserResponse.Addresses addresses);

    void showError();
}
