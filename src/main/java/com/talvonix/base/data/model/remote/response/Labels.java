/*
 * A Realm-storable group with id, name, image, sort order and a RealmList of Positions, plus the
 * local flags isLabel and isSelected. The public getters and setters call short accessor methods,
 * so a Realm proxy subclass can override them.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.r0;

@RealmClass
public class Labels implements RealmModel, r0 {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("sort")
    private int sort;

    @SerializedName("positions")
    private RealmList<Positions> positions;

    /**
     * isLabel has no SerializedName; the constructor sets it to true, so it stays true unless the
     * JSON has an "isLabel" key or n is called.
     */
    private Boolean isLabel;

    /**
     * Local selection state, mapped by Gson under its field name and false by default.
     */
    private boolean isSelected;

    public final long getId() {
        return a();
    }

    public final String getName() {
        return c();
    }

    public final boolean isSelected() {
        return l();
    }

    public final String getImage() {
        return e();
    }

    public final void setName(String name) {
        b(name);
    }

    public final void setImage(String image) {
        f(image);
    }

    public final void setSelected(boolean isSelected) {
        m(isSelected);
    }

    public final RealmList<Positions> getPositions() {
        return g();
    }

    /**
     * Context injection runs first for a proxy, and n(true) then goes through the accessor instead
     * of the field, so a proxy override receives the value.
     */
    public Labels() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        n(true);
    }

    /**
     * Accessor pairs (getter/setter): a/d id, c/b name, e/f image, g/h positions, i/n isLabel, k/j
     * sort, l/m isSelected.
     */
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

    /**
     * Returns the raw RealmList, which getPositions exposes typed as RealmList<Positions>.
     */
    @Override
    public RealmList g() {
        return positions;
    }

    @Override
    public void h(RealmList positions) {
        this.positions = positions;
    }

    @Override
    public Boolean i() {
        return isLabel;
    }

    @Override
    public void j(int sort) {
        this.sort = sort;
    }

    @Override
    public int k() {
        return sort;
    }

    @Override
    public boolean l() {
        return isSelected;
    }

    @Override
    public void m(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void n(Boolean isLabel) {
        this.isLabel = isLabel;
    }
}
