/*
 * Setters that place a presenter and a suggestion adapter into the activity by writing directly to
 * its package-visible fields.
 */
package com.talvonix.base.ui.checkout.map_address;

public final class SelectAddressOnMapActivityInjector {
    public static void injectPresenter(SelectAddressOnMapActivity instance, SelectAddressOnMapPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(SelectAddressOnMapActivity instance, AddressSuggestionAdapter adapter) {
        instance.searchAddressAdapter = adapter;
    }
}
