/*
 * Holds one modifier option as read from JSON and stored by Realm: id, name, a current price and
 * an old price, a mod name, a newOrder flag, a list of multiplier values and an unannotated
 * currentMulti counter. It exposes only the realmGet$/realmSet$ accessor pairs, so callers read
 * and write through them, which lets a managed proxy subclass redirect each access to the stored
 * record.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.t0;
import io.realm.RealmList;
import io.realm.RealmModel;

@RealmClass
public class Modificator implements RealmModel, t0 {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    /**
     * price is an int while oldPrice is a long, so comparing or subtracting the two widens price
     * to long first.
     */
    @SerializedName("price")
    private int price;
    @SerializedName("old_price")
    private long oldPrice;
    @SerializedName("mod_name")
    private String modName;
    private int currentMulti;
    @SerializedName("newOrder")
    private boolean newOrder;
    /**
     * The constructor does not create this list, so realmGet$multipliers returns null until a
     * value is set or read in.
     */
    @SerializedName("multipliers")
    private RealmList<Long> multipliers;

    public Modificator() {
        // The managed object context is injected only when this instance is a Realm proxy; a plain
        // instance skips it and keeps the Java field defaults (0, false, null).
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList realmGet$multipliers() {
        return this.multipliers;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public long realmGet$oldPrice() {
      return this.oldPrice;
    }

    @Override
    public int realmGet$price() {
        return this.price;
    }

    @Override
    public boolean realmGet$newOrder() {
        return this.newOrder;
    }

    @Override
    public String realmGet$modName() {
        return this.modName;
    }

    @Override
    public int realmGet$currentMulti() {
        return this.currentMulti;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$oldPrice(long oldPrice) {
        this.oldPrice = oldPrice;
    }

    @Override
    public void realmSet$price(int price) {
        this.price = price;
    }

    @Override
    public void realmSet$modName(String modName) {
        this.modName = modName;
    }

    @Override
    public void realmSet$currentMulti(int currentMulti) {
        this.currentMulti = currentMulti;
    }

    @Override
    public void realmSet$newOrder(boolean newOrder) {
        this.newOrder = newOrder;
    }

    @Override
    public void realmSet$multipliers(RealmList multipliers) {
        this.multipliers = multipliers;
    }
}
