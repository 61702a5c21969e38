/*
 * Holds one street entry from JSON, stored by Realm: a boxed id, a street name, a locality id and
 * a locality name. The four-argument constructor fills every field through its setter. The
 * no-argument constructor delegates to it with nulls, so both constructors leave every field
 * assigned.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.y0;
import io.realm.RealmModel;

@RealmClass
public class StreetAddress implements RealmModel, y0 {

    @SerializedName("id")
    private Long id;

    @SerializedName("street")
    private String street;

    /**
     * Boxed, so a missing locality_id reads as null and must be checked before unboxing.
     */
    @SerializedName("locality_id")
    private Integer localityId;
    @SerializedName("locality")
    private String locality;

    public final Long getId() {
        return realmGet$id();
    }

    public final Integer getLocalityId() {
        return realmGet$localityId();
    }

    public final String getStreet() {
        return realmGet$street();
    }

    @Override
    public Long realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$street(String street) {
        this.street = street;
    }

    @Override
    public String realmGet$street() {
        return this.street;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$localityId(Integer localityId) {
        this.localityId = localityId;
    }

    @Override
    public String realmGet$locality() {
        return this.locality;
    }

    @Override
    public Integer realmGet$localityId() {
        return this.localityId;
    }

    @Override
    public void realmSet$locality(String locality) {
        this.locality = locality;
    }

    public StreetAddress(Long id, Integer localityId, String locality, String street) {
        // Runs before the setters so a proxy has its context when realmSet$ is called.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$localityId(localityId);
        realmSet$locality(locality);
        realmSet$street(street);
    }

    public StreetAddress() {
        // Passes four nulls to the main constructor, which already performs the injection check;
        // the check below then runs a second time for a proxy.
        this(null, null, null, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
