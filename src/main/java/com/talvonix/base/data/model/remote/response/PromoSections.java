/*
 * Models a promotional section from JSON, stored by Realm: an id, a name, an image and its
 * positions, plus an isPromoSection flag that has no declared JSON key. Getters and setters pass
 * through the realmGet$/realmSet$ accessors so a managed proxy subclass can serve stored values.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.w0;
import io.realm.RealmList;
import io.realm.RealmModel;

@RealmClass
public class PromoSections implements RealmModel, w0 {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    /**
     * The constructor does not create this list, so getPositions returns null unless the JSON or a
     * setter provided one; callers should check before iterating.
     */
    @SerializedName("positions")
    private RealmList<Positions> positions;
    /**
     * Boxed Boolean with no public getter; the constructor sets it to TRUE and
     * realmGet$isPromoSection reads it.
     */
    private Boolean isPromoSection;

    public final long getId() {
        return realmGet$id();
    }

    public final String getImage() {
        return realmGet$image();
    }

    public final String getName() {
        return realmGet$name();
    }

    public final RealmList<Positions> getPositions() {
        return realmGet$positions();
    }

    public final void setImage(String image) {
        realmSet$image(image);
    }

    public final void setName(String name) {
        realmSet$name(name);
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
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public Boolean realmGet$isPromoSection() {
        return this.isPromoSection;
    }

    @Override
    public RealmList realmGet$positions() {
        return this.positions;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$isPromoSection(Boolean isPromoSection) {
        this.isPromoSection = isPromoSection;
    }

    @Override
    public void realmSet$positions(RealmList positions) {
        this.positions = positions;
    }

    public PromoSections() {
        // Injects the proxy context before calling realmSet$isPromoSection so the call reaches a
        // ready proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$isPromoSection(Boolean.TRUE);
    }
}
