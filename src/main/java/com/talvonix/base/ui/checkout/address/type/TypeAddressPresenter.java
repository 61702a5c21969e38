/*
 * Chooses the address screen from the delivery option that the intent carries.
 */
package com.talvonix.base.ui.checkout.address.type;

import android.content.Intent;

import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

@InjectViewState
public final class TypeAddressPresenter extends MvpBasePresenter<TypeAddressView> {
    public final void handleIntent(Intent intent) {
        // A null intent or an absent extra leaves options as null.
        ConfigurationResponse.DeliveryModel.Options options = intent != null
                ? (ConfigurationResponse.DeliveryModel.Options) intent.getParcelableExtra("selected_address_type")
                : null;
        Boolean isPickup = options != null ? options.getIsPickup() : null;
        // Throws NullPointerException if the option or its isPickup flag is missing, so the
        // launching intent must carry both.
        Intrinsics.checkNotNull(isPickup);
        // True opens the pickup screen and false opens the user address screen; both receive the
        // same option.
        if (isPickup) {
            this.getView().openPickupScreen(options);
        } else {
            this.getView().openUserAddressScreen(options);
        }
    }
}
