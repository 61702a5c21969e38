// Stand-in for Realm: the per-model interface its annotation processor generates for MenuPositionResponse
// (com_talvonix_base_data_model_remote_response_MenuPositionResponseRealmProxyInterface, named io.realm.s0 after minification).
// Declares exactly the accessors MenuPositionResponse implements, so the model file stays as it is.
package io.realm;

public interface s0 {
    long realmGet$id();
    RealmList realmGet$labels();
    RealmList realmGet$sections();
    void realmSet$id(long id);
    void realmSet$labels(RealmList labels);
    void realmSet$sections(RealmList sections);
    RealmList realmGet$giftPositions();
    RealmList realmGet$promoSections();
    void realmSet$additions(RealmList additions);
    void realmSet$error(String error);
    void realmSet$giftPositions(RealmList giftPositions);
    void realmSet$hash(String hash);
    void realmSet$promoSections(RealmList promoSections);
    RealmList realmGet$additions();
    String realmGet$error();
    String realmGet$hash();
}
