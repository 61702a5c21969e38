/*
 * Holds the delivery conditions returned for an added address, parsed by Gson from
 * "delivery_conditions".
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class AddAddressResponse {

    @SerializedName("delivery_conditions")
    private DeliveryConditions deliveryConditions;
}
