/*
 * A Realm-storable gift option parsed from JSON: id, gift id, name, image, description, info and
 * value, plus the local flags isSelectedGift and currentMulti. Each public getter and setter calls
 * a short accessor method instead of touching the field. When the instance is a Realm proxy
 * subclass that overrides those accessors, the proxy's versions handle the reads and writes.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.o0;

@RealmClass
public class GiftPositions implements RealmModel, o0 {

    @SerializedName("id")
    private long id;

    @SerializedName("gift_id")
    private long giftId;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("description")
    private String description;

    @SerializedName("info")
    private String info;

    @SerializedName("value")
    private Float value;

    /**
     * isSelectedGift and currentMulti have no SerializedName, so Gson maps them by field name and
     * Realm stores them like the other fields.
     */
    private boolean isSelectedGift;
    private int currentMulti;

    /**
     * Calls g() rather than reading the field, so an override in a proxy subclass supplies the
     * value; every public accessor below follows the same pattern.
     */
    public final int getCurrentMulti() {
        return g();
    }

    public final String getDescription() {
        return l();
    }

    public final long getGiftId() {
        return C();
    }

    public final long getId() {
        return a();
    }

    public final String getImage() {
        return e();
    }

    public final String getInfo() {
        return o();
    }

    public final String getName() {
        return c();
    }

    public final Float getValue() {
        return B();
    }

    public final boolean isSelectedGift() {
        return v();
    }

    public final void setCurrentMulti(int currentMulti) {
        h(currentMulti);
    }

    public final void setSelectedGift(boolean isSelectedGift) {
        w(isSelectedGift);
    }

    /**
     * Only a Realm proxy subclass passes the instanceof check and gets its object context injected
     * here; an instance made with new skips the call.
     */
    public GiftPositions() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessor pairs (getter/setter): B/D value, C/E giftId, a/d id, c/b name, e/f image, g/h
     * currentMulti, l/u description, o/y info, v/w isSelectedGift. Only currentMulti and
     * isSelectedGift also have public setters.
     */
    @Override
    public Float B() {
        return value;
    }

    @Override
    public long C() {
        return giftId;
    }

    @Override
    public void D(Float value) {
        this.value = value;
    }

    @Override
    public void E(long giftId) {
        this.giftId = giftId;
    }

    @Override
    public long a() {
        return id;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public String c() {
        return name;
    }

    @Override
    public void d(long id) {
        this.id = id;
    }

    @Override
    public String e() {
        return image;
    }

    @Override
    public void f(String image) {
        this.image = image;
    }

    @Override
    public int g() {
        return currentMulti;
    }

    @Override
    public void h(int currentMulti) {
        this.currentMulti = currentMulti;
    }

    @Override
    public String l() {
        return description;
    }

    @Override
    public String o() {
        return info;
    }

    @Override
    public void u(String description) {
        this.description = description;
    }

    @Override
    public boolean v() {
        return isSelectedGift;
    }

    @Override
    public void w(boolean isSelectedGift) {
        this.isSelectedGift = isSelectedGift;
    }

    @Override
    public void y(String info) {
        this.info = info;
    }
}
