/*
 * Holds one drawer entry: a code, a label, an optional rank, an active flag and a note, all set by
 * the constructor. Rank, label and active can change later through setters, but code and note stay
 * as constructed.
 */
package com.talvonix.base.data.model.local;

public final class DeliveryInfo {
    /**
     * Boxed Integer, so an entry can have no rank at all.
     */
    private Integer rank;
    private String code;
    private String note;
    private String label;
    private boolean active;

    public final Integer getRank() {
        return this.rank;
    }


    public final String getCode() {
        return this.code;
    }


    public final String getNote() {
        return this.note;
    }

    /** The section slug (kept in note) under the name DrawerAdapter reads it by. */
    public final String getType() {
        return getNote();
    }


    public final String getLabel() {
        return this.label;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setRank(Integer rank) {
        this.rank = rank;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    /**
     * The parameter order is code, label, rank, active, note, which differs from the field order.
     */
    public DeliveryInfo(String code, String label, Integer rank, boolean active, String note) {
        this.code = code;
        this.label = label;
        this.rank = rank;
        this.active = active;
        this.note = note;
    }
}
