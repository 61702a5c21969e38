/*
 * Holds the state of a current order: id, code, sum, status text and image, address, courier
 * contact, delivery time, positions and pickup flags, plus the inherited error. Field initializers
 * set defaults that stay in place whenever the JSON omits a key, because the implicit no-argument
 * constructor runs before Gson fills the fields.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ActiveOrderResponse extends ErrorResponse {

    /**
     * Primitive id and sum read as 0 when their keys are absent.
     */
    @SerializedName("id")
    private int id;

    /**
     * The empty-string default survives only when "code" is missing; an explicit JSON null
     * replaces it with null. courierPhone, courierName, positions and isPickupApp behave the same
     * way.
     */
    @SerializedName("code")
    private String code = "";

    @SerializedName("sum")
    private float sum;

    @SerializedName("status")
    private String status;

    @SerializedName("status_name")
    private String statusName;

    @SerializedName("status_img")
    private String statusImg;

    @SerializedName("address")
    private String address;

    @SerializedName("courier_phone")
    private String courierPhone = "";

    @SerializedName("courier_name")
    private String courierName = "";

    @SerializedName("delivery_time")
    private String deliveryTime;

    @SerializedName("positions")
    private List<PositionResponse> positions = new ArrayList<>();

    @SerializedName("is_pickup")
    private boolean is_pickup;

    @SerializedName("is_pickup_app")
    private Boolean isPickupApp = Boolean.FALSE;

    public final String getAddress() {
        return address;
    }

    public final String getCode() {
        return code;
    }

    public final String getCourierName() {
        return courierName;
    }

    public final String getCourierPhone() {
        return courierPhone;
    }

    public final String getDeliveryTime() {
        return deliveryTime;
    }

    public final int getId() {
        return id;
    }

    public final List<PositionResponse> getPositions() {
        return positions;
    }

    public final String getStatus() {
        return status;
    }

    public final String getStatusName() {
        return statusName;
    }

    public final float getSum() {
        return sum;
    }

    public final Boolean getIsPickupApp() {
        return isPickupApp;
    }
}
