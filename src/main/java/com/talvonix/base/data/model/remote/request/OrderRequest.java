/*
 * Builds the body of an order submission: positions, contact, pickup and delivery choices, date,
 * payment settings, address, bonuses, promocode, gift, card, comment, persons and workshop, each
 * written by Gson under its annotated key. The object is mutable and filled through setters, while
 * contact and positions are created in the constructor and edited in place through their getters.
 * Boxed fields left null are skipped under Gson's default settings, so only values that were set
 * reach the JSON.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

public final class OrderRequest {

    /**
     * RealmList implements List, so Gson writes it as a JSON array; created standalone here, it
     * works as a plain in-memory list.
     */
    @SerializedName(value = "positions")
    private RealmList<Position> positions;

    @SerializedName(value = "contact")
    private Contact contact;

    /**
     * pickupTakeaway starts null and, unlike isPickup, is left out of the JSON until it is set.
     */
    @SerializedName(value = "pickup_takeaway")
    private Boolean pickupTakeaway;

    /**
     * Defaults to FALSE rather than null, so is_pickup is always sent even if setIsPickup is never
     * called; passing null to the setter drops it from the output.
     */
    @SerializedName(value = "is_pickup")
    private Boolean isPickup = Boolean.FALSE;

    @SerializedName(value = "delivery_type")
    private Integer deliveryType;

    @SerializedName(value = "city_id")
    private Integer cityId;

    /**
     * No import names Date, so this is the Date type from this package, not java.util.Date.
     */
    @SerializedName(value = "date")
    private Date date;

    @SerializedName(value = "confirm_type")
    private Integer confirmType;

    @SerializedName(value = "pay_type")
    private Integer payType;

    @SerializedName(value = "pay_method")
    private Integer payMethod;

    @SerializedName(value = "payment_data")
    private String paymentData;

    @SerializedName(value = "address_id")
    private Long addressId;

    @SerializedName(value = "bonuses")
    private Float bonuses;

    @SerializedName(value = "promocode")
    private String promocode;

    @SerializedName(value = "gift_id")
    private Integer giftId;

    @SerializedName(value = "cash_paid")
    private Integer cashPaid;

    @SerializedName(value = "card_id")
    private Integer cardId;

    @SerializedName(value = "comment")
    private String comment;

    @SerializedName(value = "persons")
    private Integer persons;

    @SerializedName(value = "workshop_id")
    private String workshopId;

    /**
     * Like isPickup, starts as FALSE so is_pickup_app is sent by default.
     */
    @SerializedName(value = "is_pickup_app")
    private Boolean isPickupApp = Boolean.FALSE;

    /**
     * Pre-creating contact and positions means getContact and getPositions return non-null objects
     * on a fresh instance; there are no setters for either, so callers change them in place.
     */
    public OrderRequest() {
        contact = new Contact();
        positions = new RealmList<>();
    }

    public final Contact getContact() {
        return contact;
    }

    public final RealmList<Position> getPositions() {
        return positions;
    }

    public final Boolean getIsPickup() {
        return isPickup;
    }

    public final void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public final void setBonuses(Float bonuses) {
        this.bonuses = bonuses;
    }

    public final void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public final void setCashPaid(Integer cashPaid) {
        this.cashPaid = cashPaid;
    }

    public final void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setConfirmType(Integer confirmType) {
        this.confirmType = confirmType;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public final void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public final void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public final void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public final void setPayType(Integer payType) {
        this.payType = payType;
    }

    public final void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public final void setPersons(Integer persons) {
        this.persons = persons;
    }

    public final void setIsPickup(Boolean isPickup) {
        this.isPickup = isPickup;
    }

    public final void setIsPickupApp(Boolean isPickupApp) {
        this.isPickupApp = isPickupApp;
    }

    public final void setPickupTakeaway(Boolean pickupTakeaway) {
        this.pickupTakeaway = pickupTakeaway;
    }

    public final void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public final void setWorkshopId(String workshopId) {
        this.workshopId = workshopId;
    }

    public Float getBonuses() {
        return bonuses;
    }
}
