/*
 * Holds one menu download as Gson reads it from JSON and Realm stores it: an id, lists of labels,
 * sections, gift positions, promo sections and additions, plus error and hash strings. Each public
 * getter goes through its realmGet$ accessor rather than the field. When the object is a
 * Realm-managed proxy subclass that overrides those accessors, the read therefore comes from the
 * stored record. The constructor gives four of the five lists empty values before any data is read
 * in.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.s0;
import io.realm.RealmList;
import io.realm.RealmModel;

@RealmClass
public class MenuPositionResponse implements RealmModel, s0 {

    @SerializedName("id")
    private long id;
    @SerializedName("labels")
    private RealmList<Labels> labels;

    @SerializedName("sections")
    private RealmList<Sections> sections;

    @SerializedName("gift_positions")
    private RealmList<GiftPositions> giftPositions;

    @SerializedName("promo_sections")
    private RealmList<PromoSections> promoSections;

    /**
     * Unlike the four lists set up in the constructor, additions starts as null, so getAdditions
     * returns null unless the JSON supplied the key or a setter filled it.
     */
    @SerializedName("additions")
    private RealmList<Positions> additions;

    @SerializedName("error")
    private String error;

    @SerializedName("hash")
    private String hash;

    public final RealmList<GiftPositions> getGiftPositions() {
        return realmGet$giftPositions();
    }

    public final RealmList<Sections> getSections() {
        return realmGet$sections();
    }

    public final RealmList<Labels> getLabels() {
        return realmGet$labels();
    }

    public final RealmList<Positions> getAdditions() {
        return realmGet$additions();
    }

    public final String getError() {
        return realmGet$error();
    }

    public final String getHash() {
        return realmGet$hash();
    }

    public final RealmList<PromoSections> getPromoSections() {
        return realmGet$promoSections();
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public RealmList realmGet$labels() {
        return this.labels;
    }

    @Override
    public RealmList realmGet$sections() {
        return this.sections;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$labels(RealmList labels) {
        this.labels = labels;
    }

    @Override
    public void realmSet$sections(RealmList sections) {
        this.sections = sections;
    }

    @Override
    public RealmList realmGet$giftPositions() {
        return this.giftPositions;
    }

    @Override
    public RealmList realmGet$promoSections() {
        return this.promoSections;
    }

    @Override
    public void realmSet$additions(RealmList additions) {
        this.additions = additions;
    }

    @Override
    public void realmSet$error(String error) {
        this.error = error;
    }

    @Override
    public void realmSet$giftPositions(RealmList giftPositions) {
        this.giftPositions = giftPositions;
    }

    @Override
    public void realmSet$hash(String hash) {
        this.hash = hash;
    }

    @Override
    public void realmSet$promoSections(RealmList promoSections) {
        this.promoSections = promoSections;
    }

    @Override
    public RealmList realmGet$additions() {
        return this.additions;
    }

    @Override
    public String realmGet$error() {
        return this.error;
    }

    @Override
    public String realmGet$hash() {
        return this.hash;
    }

    public MenuPositionResponse() {
        // A managed proxy has its object context injected before the setter calls below, because
        // those calls are routed through the proxy's overridden accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The empty lists make getLabels, getSections, getGiftPositions and getPromoSections
        // return a list rather than null when the JSON lacks those keys, as long as Gson builds
        // the object through this constructor.
        realmSet$labels(new RealmList());
        realmSet$sections(new RealmList());
        realmSet$giftPositions(new RealmList());
        realmSet$promoSections(new RealmList());
    }
}
