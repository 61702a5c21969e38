/*
 * Realm model for one item line: a string id and a string quantity, both mapped to JSON keys by
 * Gson. setId and setQuantity forward to d and b, and a and c read the values back. setCount is
 * another name for setQuantity.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.n0;
import io.realm.RealmModel;

@RealmClass
public class Position implements RealmModel, n0 {

    @SerializedName("id")
    private String id;

    /**
     * Stored as a String, so the quantity goes out in JSON as text, not as a number.
     */
    @SerializedName("quantity")
    private String quantity;

    public Position() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final void setId(String id) {
        this.d(id);
    }

    public final void setQuantity(String quantity) {
        this.b(quantity);
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public void b(String quantity) {
        this.quantity = quantity;
    }

    @Override
    public String c() {
        return quantity;
    }

    @Override
    public void d(String id) {
        this.id = id;
    }

    /**
     * Ends up in b, the same path setQuantity takes.
     */
    public final void setCount(String count) {
        setQuantity(count);
    }
}
