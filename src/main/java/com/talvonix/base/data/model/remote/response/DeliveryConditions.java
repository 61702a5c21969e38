/*
 * Holds the "denied" string of delivery conditions, filled by Gson.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class DeliveryConditions {

    @SerializedName("denied")
    private String denied;
}
