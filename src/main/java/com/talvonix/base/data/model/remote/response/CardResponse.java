/*
 * A saved payment card with an id, a card number string (pan) and a local checked flag, passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must keep
 * the same field order. getTitle and isSelected expose pan and the checked flag under the names
 * the adapter reads.
 */
package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CardResponse implements Parcelable {

    public static final Parcelable.Creator<CardResponse> CREATOR = new CardResponse.Creator();

    @SerializedName("id")
    private int id;

    @SerializedName("pan")
    private String pan;

    /**
     * Has no SerializedName, so Gson maps it by its field name; in JSON that lacks that key it
     * stays false.
     */
    private boolean isChecked;

    public CardResponse(int id, String pan, boolean isChecked) {
        this.id = id;
        this.pan = pan;
        this.isChecked = isChecked;
    }

    public final int getId() {
        return id;
    }

    public final String getPan() {
        return pan;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    // Default-argument constructor: bit 4 in mask makes isChecked false.
    public CardResponse(int id, String pan, boolean isChecked, int mask,
                        DefaultConstructorMarker marker) {
        this(id, pan, (mask & 4) != 0 ? false : isChecked);
    }

    /**
     * No file descriptors are written to the parcel, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order id, pan, checked must match the read order in createFromParcel; the
        // boolean is stored as the int 1 or 0.
        parcel.writeInt(this.id);
        parcel.writeString(this.pan);
        parcel.writeInt(this.isChecked ? 1 : 0);
    }

    public static final class Creator implements android.os.Parcelable.Creator<CardResponse> {

        @Override
        public CardResponse createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the reads follow the write order; any
            // non-zero int reads back as checked.
            return new CardResponse(in.readInt(), in.readString(), in.readInt() != 0);
        }

        @Override
        public CardResponse[] newArray(int size) {
            return new CardResponse[size];
        }
    }

    // the adapter shows the masked card number as the title and the checked state as the selection
    public final String getTitle() {
        return getPan();
    }

    public final boolean isSelected() {
        return isChecked();
    }
}
