/*
 * Describes one payment option as read from JSON and stored by Realm: a display name and two
 * nullable integer codes for pay type and pay method. Public getters call the realmGet$ accessors
 * so a managed proxy subclass can serve stored values. The constructor only injects the proxy
 * context and sets no defaults, so all three fields start null.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.u0;
import io.realm.RealmModel;

@RealmClass
public class PaymentType implements RealmModel, u0 {
    @SerializedName("name")
    private String name;

    @SerializedName("pay_type")
    private Integer payType;
    @SerializedName("pay_method")
    private Integer payMethod;

    public PaymentType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    public final String getName() {
        return realmGet$name();
    }

    public final Integer getPayMethod() {
        return realmGet$payMethod();
    }

    /**
     * Returns an Integer rather than an int, so unboxing a missing value into an int throws
     * NullPointerException.
     */
    public final Integer getPayType() {
        return realmGet$payType();
    }

    @Override
    public void realmSet$payType(Integer payType) {
        this.payType = payType;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public Integer realmGet$payMethod() {
        return this.payMethod;
    }

    @Override
    public void realmSet$payMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public Integer realmGet$payType() {
        return this.payType;
    }
}
