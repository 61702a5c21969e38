/*
 * Mutable holder for an order in progress: address and order ids, a RealmList of item ids, a
 * comment, a quantity, a weight, and urgent and gift flags. Every field starts as null, zero or
 * false and is filled through setters. addressId has a getter but no setter.
 */
package com.talvonix.base.data.model.local;

import io.realm.RealmList;

public final class OrderDraft {

    private Long addressId;
    private Long orderId;
    /**
     * Null until setItemIds is called. The getter returns this same list object, so changes a
     * caller makes to it show up in the draft.
     */
    private RealmList<Long> itemIds;
    private String comment;

    private int quantity;
    private float weight;

    private boolean urgent = false;
    private boolean gift = false;

    public OrderDraft() {
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final Long getAddressId() {
        return this.addressId;
    }

    public final Long getOrderId() {
        return this.orderId;
    }

    public final RealmList<Long> getItemIds() {
        return this.itemIds;
    }

    public final String getComment() {
        return this.comment;
    }

    public final float getWeight() {
        return this.weight;
    }

    public final boolean isUrgent() {
        return this.urgent;
    }

    public final boolean isGift() {
        return this.gift;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public final void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public final void setItemIds(RealmList<Long> itemIds) {
        this.itemIds = itemIds;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setWeight(float weight) {
        this.weight = weight;
    }

    public final void setGift(boolean gift) {
        this.gift = gift;
    }

    /**
     * Reads the same field as isUrgent, just under a get-style name.
     */
    public boolean getUrgent() {
        return urgent;
    }

    /**
     * Reads the same field as isGift.
     */
    public boolean getGift() {
        return gift;
    }

    // the gift row keeps the gift id in orderId
    public Long getGiftId() {
        return orderId;
    }
}
