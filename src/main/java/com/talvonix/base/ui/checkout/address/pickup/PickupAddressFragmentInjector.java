/*
 * Static setters that a member injector calls to place a presenter and an adapter directly into
 * PickupAddressFragment's fields.
 */
package com.talvonix.base.ui.checkout.address.pickup;

public final class PickupAddressFragmentInjector {
    public static final void injectPresenter(PickupAddressFragment fragment, PickupAddressPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static final void injectAdapter(PickupAddressFragment fragment, PickupAddressAdapter adapter) {
        fragment.adapter = adapter;
    }
}
