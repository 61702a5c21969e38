// Stand-in for Realm: the per-model interface its annotation processor generates for Sections
// (com_talvonix_base_data_model_remote_response_SectionsRealmProxyInterface, named io.realm.x0 after minification).
// Declares exactly the accessors Sections implements, so the model file stays as it is.
package io.realm;

public interface x0 {
    long realmGet$id();
    String realmGet$name();
    void realmSet$id(long id);
    void realmSet$name(String name);
    RealmList realmGet$positions();
    String realmGet$image();
    Boolean realmGet$isSection();
    void realmSet$image(String image);
    void realmSet$isSection(Boolean isSection);
    void realmSet$positions(RealmList positions);
}
