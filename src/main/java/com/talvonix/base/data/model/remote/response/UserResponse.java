/*
 * Holds the user record that Gson fills from a response: bonuses, cashback, a pending feedback,
 * saved delivery addresses and pickup addresses, plus an error text. Gson sets the fields by
 * reflection and the class exposes only getters, except for setFeedback. The repository uses
 * setFeedback to clear a feedback once it has been sent. The nested Addresses and PickupAddresses
 * travel between screens as Parcelables by writing themselves as one JSON string and reading it
 * back with Gson. Addresses also compares itself by that JSON. Boxed fields stay null when the
 * JSON lacks them, while primitive ones stay 0.
 */
package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/** The user as user_info returns it: bonuses, cashback, a pending feedback, saved and pickup addresses. */
public final class UserResponse {
    /**
     * A primitive, so a response without id leaves 0 here, not null.
     */
    private long id;
    private String name;
    private String phone;
    /**
     * Boxed, so null means the response had no bonuses field. Callers must check for null before
     * unboxing.
     */
    private Integer bonuses;
    private Float bonusBalance;
    private Float cashbackPercent;
    /**
     * Null when no finished order is waiting for a rating. The repository stores its hash only
     * when this and its hash are present.
     */
    private Feedback feedback;
    /**
     * Null, not empty, when the response has no addresses field.
     */
    private List<Addresses> addresses;
    private List<PickupAddresses> pickupAddresses;
    /**
     * Non-null marks a failed call. The repository saves the user only when this is null.
     */
    private String error;

    public long getId() {
        return id;
    }

    public Integer getBonuses() {
        return bonuses;
    }

    public Float getBonusBalance() {
        return bonusBalance;
    }

    public Float getCashbackPercent() {
        return cashbackPercent;
    }

    public Feedback getFeedback() {
        return feedback;
    }

    /**
     * The only setter. The repository clears the pending feedback with null after sending one,
     * then saves the user again.
     */
    public void setFeedback(Feedback feedback) {
        this.feedback = feedback;
    }

    public List<Addresses> getAddresses() {
        return addresses;
    }

    public List<PickupAddresses> getPickupAddresses() {
        return pickupAddresses;
    }

    public String getError() {
        return error;
    }

    /** A finished order waiting for a rating; its hash addresses the feedback form. */
    public static final class Feedback {
        private String hash;

        public String getHash() {
            return hash;
        }
    }

    /**
     * Terms for delivering to an address. The floats are primitives and read 0 when the JSON lacks
     * them, so a 0 delivery sum cannot be told apart from a missing one.
     */
    public static final class DeliveryConditions {
        private String denied;
        private float deliverySum;
        private float freeFromSum;
        private String message;

        public String getDenied() {
            return denied;
        }

        public float getDeliverySum() {
            return deliverySum;
        }

        public float getFreeFromSum() {
            return freeFromSum;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * A saved delivery address that moves between screens through a Parcel as one JSON string. The
     * checkout form shows street, building and flat from it.
     */
    public static final class Addresses implements Parcelable {
        private Long id;
        private String street;
        private Integer streetId;
        private String building;
        private String locality;
        private String flat;
        private Integer cityId;
        private String entrance;
        private String floor;
        private String comment;
        private DeliveryConditions deliveryConditions;
        private String error;

        public Addresses(Long id, String street, Integer streetId, String building, String locality, String flat, Integer cityId,
                         String entrance, String floor, String comment, DeliveryConditions deliveryConditions, String error) {
            this.id = id;
            this.street = street;
            this.streetId = streetId;
            this.building = building;
            this.locality = locality;
            this.flat = flat;
            this.cityId = cityId;
            this.entrance = entrance;
            this.floor = floor;
            this.comment = comment;
            this.deliveryConditions = deliveryConditions;
            this.error = error;
        }

        /** Kotlin's data-class copy: each set bit of mask keeps this address's value instead of the argument. */
        public static Addresses copyWithDefaults(Addresses a, Long id, String street, Integer streetId, String building, String locality,
                                                 String flat, Integer cityId, String entrance, String floor, String comment,
                                                 DeliveryConditions deliveryConditions, String error, int mask, Object marker) {
            // Each bit from 1 up to 2048 picks one constructor argument, in declaration order. A
            // set bit keeps a's value; a clear bit takes the passed value. For example, mask 6 (2
            // + 4) keeps a's street and streetId and takes every other field from the arguments.
            // mask 0 ignores a entirely.
            return new Addresses((mask & 1) != 0 ? a.id : id, (mask & 2) != 0 ? a.street : street, (mask & 4) != 0 ? a.streetId : streetId,
                    (mask & 8) != 0 ? a.building : building, (mask & 16) != 0 ? a.locality : locality, (mask & 32) != 0 ? a.flat : flat,
                    (mask & 64) != 0 ? a.cityId : cityId, (mask & 128) != 0 ? a.entrance : entrance, (mask & 256) != 0 ? a.floor : floor,
                    (mask & 512) != 0 ? a.comment : comment, (mask & 1024) != 0 ? a.deliveryConditions : deliveryConditions,
                    (mask & 2048) != 0 ? a.error : error);
        }

        public Long getId() {
            return id;
        }

        public String getStreet() {
            return street;
        }

        public Integer getStreetId() {
            return streetId;
        }

        public String getBuilding() {
            return building;
        }

        public String getLocality() {
            return locality;
        }

        public String getFlat() {
            return flat;
        }

        public String getEntrance() {
            return entrance;
        }

        public String getFloor() {
            return floor;
        }

        public String getComment() {
            return comment;
        }

        public DeliveryConditions getDeliveryConditions() {
            return deliveryConditions;
        }

        public String getError() {
            return error;
        }

        @Override
        public boolean equals(Object other) {
            // Two addresses are equal when Gson writes identical JSON for them, so every field
            // counts, including the nested deliveryConditions and error. Each call serialises both
            // objects.
            return other instanceof Addresses && new Gson().toJson(this).equals(new Gson().toJson(other));
        }

        @Override
        public int hashCode() {
            // Hashes the same JSON that equals compares, so equal addresses always get equal
            // hashes. The cost is a full serialisation on every call.
            return new Gson().toJson(this).hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the whole object, nested deliveryConditions included, as one string. The
            // flags argument is not used.
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<Addresses> CREATOR = new Creator<Addresses>() {
            @Override
            public Addresses createFromParcel(Parcel in) {
                // Reads back the string that writeToParcel wrote. Gson rebuilds the object field
                // by field without going through the constructor.
                return new Gson().fromJson(in.readString(), Addresses.class);
            }

            @Override
            public Addresses[] newArray(int size) {
                return new Addresses[size];
            }
        };
    }

    /**
     * A pickup point: an id and a display address, parcelled as JSON like Addresses. This class
     * keeps Object's identity-based equals.
     */
    public static final class PickupAddresses implements Parcelable {
        private long id;
        private String address;

        public long getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same JSON-string scheme as Addresses. createFromParcel below must read back exactly
            // one string.
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<PickupAddresses> CREATOR = new Creator<PickupAddresses>() {
            @Override
            public PickupAddresses createFromParcel(Parcel in) {
                return new Gson().fromJson(in.readString(), PickupAddresses.class);
            }

            @Override
            public PickupAddresses[] newArray(int size) {
                return new PickupAddresses[size];
            }
        };
    }
}
