/*
 * Models one catalog position as read from JSON and stored by Realm: ids, names, prices, images,
 * label ids and label objects, section ids, nested modifications of the same type, and flags such
 * as discount, favorite, newOrder and the selected gift or promocode. Public getters and setters
 * go through the realmGet$/realmSet$ accessor pairs, so a managed proxy subclass that overrides
 * them reads and writes the stored record instead of the Java fields. The constructor supplies
 * empty lists for modifications, sections and labelsData and marks the object as a position; the
 * remaining lists start null. productId is the only field kept outside the accessor pairs.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.v0;
import io.realm.RealmList;
import io.realm.RealmModel;

@RealmClass
public class Positions implements RealmModel, v0 {

    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    /**
     * Boxed, so a missing or null parent_id stays null; callers unboxing it to long must check
     * first.
     */
    @SerializedName("parent_id")
    private Long parentId;
    /**
     * sectionId (key section_id) holds Long ids and is not created by the constructor, while
     * sections (key sections) below holds Integer values and starts as an empty list; the two are
     * read and written independently.
     */
    @SerializedName("section_id")
    private RealmList<Long> sectionId;
    @SerializedName("value")
    private String value;
    @SerializedName("info")
    private String info;
    @SerializedName("promocode")
    private String promocode;
    @SerializedName("is_discount")
    private boolean isDiscount;
    /**
     * Not created by the constructor, so getMultipliers returns null unless the JSON or a setter
     * supplied a list.
     */
    @SerializedName("multipliers")
    private RealmList<Long> multipliers;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("image_small")
    private String imageSmall;
    @SerializedName("isAddition")
    private boolean isAddition;
    @SerializedName("has_mods")
    private boolean hasMods;
    /**
     * Nested positions of this same class, so a modification can carry its own modifications. The
     * constructor starts it empty so getModifications does not return null for a freshly built
     * object.
     */
    @SerializedName("modifications")
    private RealmList<Positions> modifications;
    /**
     * Full label objects, as opposed to the bare label ids in labels; starts as an empty list.
     */
    @SerializedName("labels_data")
    private RealmList<LabelObject> labelsData;
    /**
     * price and oldPrice are float, so currency amounts carry binary rounding and JSON numbers are
     * narrowed to float on read.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("old_price")
    private float oldPrice;
    @SerializedName("labels")
    private RealmList<Long> labels;
    /**
     * Boxed, so it is null when the key is missing; comparing ranks as int unboxes it and throws
     * NullPointerException on null.
     */
    @SerializedName("sortable_rank")
    private Integer sortableRank;
    @SerializedName("mod_name")
    private String modName;
    @SerializedName("newOrder")
    private boolean newOrder;
    @SerializedName("favorite")
    private boolean favorite;

    /**
     * Kept as the raw string from the JSON; nothing here parses it into a date.
     */
    @SerializedName("expired_at")
    private String expiredAt;

    @SerializedName("sections")
    private RealmList<Integer> sections;

    /**
     * isSelectedPromocode and isSelectedGift carry JSON keys of their own, so the flags set
     * through setSelectedPromocode and setSelectedGift are written out again when Gson serializes
     * the object.
     */
    @SerializedName("isSelectedPromocode")
    private boolean isSelectedPromocode;

    @SerializedName("isSelectedGift")
    private boolean isSelectedGift;

    @SerializedName("error")
    private String error;

    /**
     * No JSON key is declared for isPosition; the constructor sets it true, and
     * realmGet$isPosition is its only reader here.
     */
    private boolean isPosition;

    /**
     * currentMulti has no declared JSON key and no constructor default, so it starts at 0 until
     * setCurrentMulti stores a value.
     */
    private int currentMulti;


    public final void setSelectedGift(boolean selectedGift) {
        realmSet$isSelectedGift(selectedGift);
    }

    public final void setSelectedPromocode(boolean selectedPromocode) {
        realmSet$isSelectedPromocode(selectedPromocode);
    }

    public final int getCurrentMulti() {
        return realmGet$currentMulti();
    }

    public final String getDescription() {
        return realmGet$description();
    }

    public final String getError() {
        return realmGet$error();
    }

    public final String getExpiredAt() {
        return realmGet$expiredAt();
    }

    public final boolean isFavorite() {
        return realmGet$favorite();
    }

    public final boolean hasMods() {
        return realmGet$hasMods();
    }

    /**
     * id is a primitive long, so a missing key leaves it at 0.
     */
    public final long getId() {
        return realmGet$id();
    }

    public final String getImage() {
        return realmGet$image();
    }

    public final String getImageSmall() {
        return realmGet$imageSmall();
    }

    public final String getInfo() {
        return realmGet$info();
    }

    public final RealmList<LabelObject> getLabelsData() {
        return realmGet$labelsData();
    }

    public final String getModName() {
        return realmGet$modName();
    }

    public final RealmList<Positions> getModifications() {
        return realmGet$modifications();
    }

    public final RealmList<Long> getMultipliers() {
        return realmGet$multipliers();
    }

    public final String getName() {
        return realmGet$name();
    }

    /**
     * getNewOrder and isNewOrder below return the same realmGet$newOrder value, so either can be
     * used.
     */
    public final boolean getNewOrder() {
        return realmGet$newOrder();
    }

    // Java callers and Kotlin's isNewOrder property read it under this name
    public final boolean isNewOrder() {
        return realmGet$newOrder();
    }

    public final float getOldPrice() {
        return realmGet$oldPrice();
    }

    public final float getPrice() {
        return realmGet$price();
    }

    public final String getPromocode() {
        return realmGet$promocode();
    }

    public final RealmList<Integer> getSections() {
        return realmGet$sections();
    }

    public final Integer getSortableRank() {
        return realmGet$sortableRank();
    }

    public final boolean isDiscount() {
        return realmGet$isDiscount();
    }

    /**
     * Like every setter here, this goes through realmSet$, so on a managed object Realm applies it
     * to the stored record, which Realm allows only inside a write transaction.
     */
    public final void setCurrentMulti(int currentMulti) {
        realmSet$currentMulti(currentMulti);
    }

    public final void setDiscount(boolean discount) {
        realmSet$isDiscount(discount);
    }

    public final void setFavorite(boolean favorite) {
        realmSet$favorite(favorite);
    }

    public final void setId(long id) {
        realmSet$id(id);
    }

    /**
     * Replaces the whole list reference rather than its contents; on an unmanaged instance,
     * passing null makes getModifications return null.
     */
    public final void setModifications(RealmList<Positions> modifications) {
        realmSet$modifications(modifications);
    }

    public final void setNewOrder(boolean newOrder) {
        realmSet$newOrder(newOrder);
    }

    public final void setPrice(float price) {
        realmSet$price(price);
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public RealmList realmGet$labels() {
        return this.labels;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$value() {
        return this.value;
    }

    @Override
    public void realmSet$labels(RealmList labels) {
        this.labels = labels;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public RealmList realmGet$labelsData() {
        return this.labelsData;
    }

    @Override
    public void realmSet$labelsData(RealmList labelsData) {
        this.labelsData = labelsData;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }
    @Override
    public String realmGet$error() {
        return this.error;
    }

    @Override
    public boolean realmGet$isSelectedGift() {
        return this.isSelectedGift;
    }

    @Override
    public boolean realmGet$isSelectedPromocode() {
        return this.isSelectedPromocode;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$error(String error) {
        this.error = error;
    }

    @Override
    public void realmSet$isSelectedGift(boolean isSelectedGift) {
        this.isSelectedGift = isSelectedGift;
    }

    @Override
    public void realmSet$isSelectedPromocode(boolean isSelectedPromocode) {
        this.isSelectedPromocode = isSelectedPromocode;
    }


    @Override
    public RealmList realmGet$sectionId() {
        return this.sectionId;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }
    @Override
    public String realmGet$imageSmall() {
        return this.imageSmall;
    }

    @Override
    public boolean realmGet$isPosition() {
        return this.isPosition;
    }

    @Override
    public Long realmGet$parentId() {
        return this.parentId;
    }

    @Override
    public void realmSet$isPosition(boolean isPosition) {
        this.isPosition = isPosition;
    }

    @Override
    public void realmSet$parentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$imageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    @Override
    public void realmSet$sectionId(RealmList sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public Integer realmGet$sortableRank() {
        return this.sortableRank;
    }
    @Override
    public RealmList realmGet$sections() {
        return this.sections;
    }
    @Override
    public String realmGet$expiredAt() {
        return this.expiredAt;
    }
    @Override
    public int realmGet$currentMulti() {
        return this.currentMulti;
    }

    @Override
    public String realmGet$modName() {
        return this.modName;
    }

    @Override
    public void realmSet$sortableRank(Integer sortableRank) {
        this.sortableRank = sortableRank;
    }

    @Override
    public void realmSet$sections(RealmList sections) {
        this.sections = sections;
    }

    @Override
    public void realmSet$expiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    @Override
    public void realmSet$modName(String modName) {
        this.modName = modName;
    }

    @Override
    public boolean realmGet$isAddition() {
        return this.isAddition;
    }

    @Override
    public void realmSet$currentMulti(int currentMulti) {
        this.currentMulti = currentMulti;
    }

    @Override
    public RealmList realmGet$multipliers() {
        return this.multipliers;
    }

    @Override
    public boolean realmGet$favorite() {
        return this.favorite;
    }

    @Override
    public void realmSet$multipliers(RealmList multipliers) {
        this.multipliers = multipliers;
    }

    @Override
    public boolean realmGet$hasMods() {
        return this.hasMods;
    }

    @Override
    public boolean realmGet$newOrder() {
        return this.newOrder;
    }

    @Override
    public String realmGet$info() {
        return this.info;
    }

    @Override
    public String realmGet$promocode() {
        return this.promocode;
    }

    @Override
    public boolean realmGet$isDiscount() {
        return this.isDiscount;
    }

    @Override
    public float realmGet$oldPrice() {
        return this.oldPrice;
    }

    @Override
    public float realmGet$price() {
        return this.price;
    }

    @Override
    public RealmList realmGet$modifications() {
        return this.modifications;
    }

    @Override
    public void realmSet$isAddition(boolean isAddition) {
        this.isAddition = isAddition;
    }

    @Override
    public void realmSet$hasMods(boolean hasMods) {
        this.hasMods = hasMods;
    }

    @Override
    public void realmSet$favorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public void realmSet$info(String info) {
        this.info = info;
    }

    @Override
    public void realmSet$modifications(RealmList modifications) {
        this.modifications = modifications;
    }

    @Override
    public void realmSet$isDiscount(boolean isDiscount) {
        this.isDiscount = isDiscount;
    }

    @Override
    public void realmSet$newOrder(boolean newOrder) {
        this.newOrder = newOrder;
    }

    @Override
    public void realmSet$promocode(String promocode) {
        this.promocode = promocode;
    }

    @Override
    public void realmSet$price(float price) {
        this.price = price;
    }

    @Override
    public void realmSet$oldPrice(float oldPrice) {
        this.oldPrice = oldPrice;
    }

    public Positions() {
        // Injects the proxy context first so the accessor calls below act on a ready proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Three lists get empty values here; labels, sectionId and multipliers do not and remain
        // null until set.
        realmSet$modifications(new RealmList());
        realmSet$sections(new RealmList());
        realmSet$labelsData(new RealmList());
        // Every object built through this constructor starts with isPosition true; nothing in this
        // class sets it false.
        realmSet$isPosition(true);
    }


    // The catalog id a selected promocode stands for (PromocodePresenter stores it with the promo)
    private Long productId;

    /**
     * productId lives only in the Java field, not in an accessor pair, and is null until
     * setProductId runs.
     */
    public final Long getProductId() {
        return productId;
    }

    /**
     * Takes a primitive long that is boxed on assignment, so this setter can store any id but
     * cannot set productId back to null.
     */
    public final void setProductId(long productId) {
        this.productId = productId;
    }

    // The label ids of the position (the "labels" key), which the label filter of the catalog matches
    public final RealmList<Long> getLabels() {
        // Not created by the constructor, so this can return null; check before iterating.
        return realmGet$labels();
    }

    /**
     * Returns the same value setSelectedGift writes; its JSON key is isSelectedGift.
     */
    public final boolean getSelectedGift() {
        return realmGet$isSelectedGift();
    }
}
