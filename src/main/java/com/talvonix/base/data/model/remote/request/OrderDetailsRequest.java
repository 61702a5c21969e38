/*
 * Holds the body of an order-details request: a city, a promocode, a chosen gift and a list of
 * position entries, each written by Gson under the JSON key in its annotation. Fields are filled
 * one at a time through the setters, and OrderDetailsWrapperRequest can nest the object under an
 * "order" key.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class OrderDetailsRequest {

    @SerializedName("city_id")
    private Integer cityId;

    /**
     * Every field starts null, and Gson by default leaves null fields out of its output, so any
     * value never set is not sent.
     */
    @SerializedName("positions")
    private List<OrderPositionRequest> positions;

    @SerializedName("promocode")
    private String promocode;

    @SerializedName("gift_id")
    private Integer giftId;

    public final void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public final void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public final void setPositions(List<OrderPositionRequest> positions) {
        this.positions = positions;
    }

    public final void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getPromocode() {
        return promocode;
    }

    public Integer getGiftId() {
        return giftId;
    }

    public List<OrderPositionRequest> getPositions() {
        return positions;
    }

    public Integer getCityId() {
        return cityId;
    }
}
