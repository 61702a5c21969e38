// Stand-in for Realm: the per-model interface its annotation processor generates for StreetAddress
// (com_talvonix_base_data_model_remote_response_StreetAddressRealmProxyInterface, named io.realm.y0 after minification).
// Declares exactly the accessors StreetAddress implements, so the model file stays as it is.
package io.realm;

public interface y0 {
    Long realmGet$id();
    void realmSet$street(String street);
    String realmGet$street();
    void realmSet$id(Long id);
    void realmSet$localityId(Integer localityId);
    String realmGet$locality();
    Integer realmGet$localityId();
    void realmSet$locality(String locality);
}
