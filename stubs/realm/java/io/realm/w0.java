// Stand-in for Realm: the per-model interface its annotation processor generates for PromoSections
// (com_talvonix_base_data_model_remote_response_PromoSectionsRealmProxyInterface, named io.realm.w0 after minification).
// Declares exactly the accessors PromoSections implements, so the model file stays as it is.
package io.realm;

public interface w0 {
    long realmGet$id();
    String realmGet$name();
    void realmSet$id(long id);
    void realmSet$name(String name);
    Boolean realmGet$isPromoSection();
    RealmList realmGet$positions();
    String realmGet$image();
    void realmSet$image(String image);
    void realmSet$isPromoSection(Boolean isPromoSection);
    void realmSet$positions(RealmList positions);
}
