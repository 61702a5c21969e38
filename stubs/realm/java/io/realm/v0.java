// Stand-in for Realm: the per-model interface its annotation processor generates for Positions
// (com_talvonix_base_data_model_remote_response_PositionsRealmProxyInterface, named io.realm.v0 after minification).
// Declares exactly the accessors Positions implements, so the model file stays as it is.
package io.realm;

public interface v0 {
    long realmGet$id();
    void realmSet$id(long id);
    String realmGet$name();
    RealmList realmGet$labels();
    void realmSet$name(String name);
    String realmGet$value();
    void realmSet$labels(RealmList labels);
    void realmSet$value(String value);
    RealmList realmGet$labelsData();
    void realmSet$labelsData(RealmList labelsData);
    String realmGet$description();
    String realmGet$error();
    boolean realmGet$isSelectedGift();
    boolean realmGet$isSelectedPromocode();
    void realmSet$description(String description);
    void realmSet$error(String error);
    void realmSet$isSelectedGift(boolean isSelectedGift);
    void realmSet$isSelectedPromocode(boolean isSelectedPromocode);
    RealmList realmGet$sectionId();
    String realmGet$image();
    String realmGet$imageSmall();
    boolean realmGet$isPosition();
    Long realmGet$parentId();
    void realmSet$isPosition(boolean isPosition);
    void realmSet$parentId(Long parentId);
    void realmSet$image(String image);
    void realmSet$imageSmall(String imageSmall);
    void realmSet$sectionId(RealmList sectionId);
    Integer realmGet$sortableRank();
    RealmList realmGet$sections();
    String realmGet$expiredAt();
    int realmGet$currentMulti();
    String realmGet$modName();
    void realmSet$sortableRank(Integer sortableRank);
    void realmSet$sections(RealmList sections);
    void realmSet$expiredAt(String expiredAt);
    void realmSet$modName(String modName);
    boolean realmGet$isAddition();
    void realmSet$currentMulti(int currentMulti);
    RealmList realmGet$multipliers();
    boolean realmGet$favorite();
    void realmSet$multipliers(RealmList multipliers);
    boolean realmGet$hasMods();
    boolean realmGet$newOrder();
    String realmGet$info();
    String realmGet$promocode();
    boolean realmGet$isDiscount();
    float realmGet$oldPrice();
    float realmGet$price();
    RealmList realmGet$modifications();
    void realmSet$isAddition(boolean isAddition);
    void realmSet$hasMods(boolean hasMods);
    void realmSet$favorite(boolean favorite);
    void realmSet$info(String info);
    void realmSet$modifications(RealmList modifications);
    void realmSet$isDiscount(boolean isDiscount);
    void realmSet$newOrder(boolean newOrder);
    void realmSet$promocode(String promocode);
    void realmSet$price(float price);
    void realmSet$oldPrice(float oldPrice);
}
