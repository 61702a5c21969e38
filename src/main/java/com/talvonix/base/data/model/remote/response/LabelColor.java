/*
 * A Realm-storable pair of color strings for a label: background and background corner. The public
 * getters call the accessors a() and b(), so a Realm proxy subclass can supply the values.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.p0;

@RealmClass
public class LabelColor implements RealmModel, p0 {

    @SerializedName("background")
    private String background;

    @SerializedName("background_corner")
    private String backgroundCorner;

    public final String getBackground() {
        return b();
    }

    public final String getBackgroundCorner() {
        return a();
    }

    /**
     * Only a Realm proxy instance gets its object context injected here.
     */
    public LabelColor() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * a/c read and write backgroundCorner, and b/d read and write background; with no public
     * setters, values come from Gson or from c and d.
     */
    @Override
    public String a() {
        return backgroundCorner;
    }

    @Override
    public String b() {
        return background;
    }

    @Override
    public void c(String backgroundCorner) {
        this.backgroundCorner = backgroundCorner;
    }

    @Override
    public void d(String background) {
        this.background = background;
    }
}
