/*
 * Realm model for an order address: an id plus street id, street, building and flat, with the last
 * four mapped to JSON keys by Gson. The setters forward to the overridden accessors (d, e, b, g,
 * j), and getId also reads through a. The other four getters read the fields directly instead of
 * through f, c, h and i.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.m0;
import io.realm.RealmModel;

@RealmClass
public class OrderAddress implements RealmModel, m0 {

    private Long id;

    @SerializedName("street_id")
    private String streetId;

    @SerializedName("street")
    private String street;

    @SerializedName("building")
    private String building;

    @SerializedName("flat")
    private String flat;


    /**
     * Reads through a, matching how setId writes through d.
     */
    public final Long getId() {
        return this.a();
    }


    /**
     * Injects the Realm object context when this instance is a proxy.
     */
    public OrderAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public final void setBuilding(String building) {
        this.g(building);
    }

    public final void setFlat(String flat) {
        this.j(flat);
    }

    public final void setId(Long id) {
        this.d(id);
    }

    public final void setStreet(String street) {
        this.b(street);
    }

    public final void setStreetId(String streetId) {
        this.e(streetId);
    }

    @Override
    public Long a() {
        return id;
    }

    @Override
    public void b(String street) {
        this.street = street;
    }

    @Override
    public String c() {
        return street;
    }

    @Override
    public void d(Long id) {
        this.id = id;
    }

    @Override
    public void e(String streetId) {
        this.streetId = streetId;
    }

    @Override
    public String f() {
        return streetId;
    }

    @Override
    public void g(String building) {
        this.building = building;
    }

    @Override
    public String h() {
        return building;
    }

    @Override
    public String i() {
        return flat;
    }

    @Override
    public void j(String flat) {
        this.flat = flat;
    }

    /**
     * Reads the field directly. getId, by contrast, goes through an accessor method.
     */
    public String getStreetId() {
        return streetId;
    }

    public String getStreet() {
        return street;
    }

    public String getBuilding() {
        return building;
    }

    public String getFlat() {
        return flat;
    }
}
