/*
 * A Realm-storable label made of a name and a nested LabelColor. The public getters call accessors
 * so a Realm proxy subclass can supply the values.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.q0;

@RealmClass
public class LabelObject implements RealmModel, q0 {

    @SerializedName("name")
    private String name;

    @SerializedName("colors")
    private LabelColor colors;

    public final LabelColor getColors() {
        return a();
    }

    public final String getName() {
        return c();
    }

    public LabelObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * a/d hold colors and c/b hold name; getColors returns null when the JSON omits "colors".
     */
    @Override
    public LabelColor a() {
        return colors;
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
    public void d(LabelColor colors) {
        this.colors = colors;
    }
}
