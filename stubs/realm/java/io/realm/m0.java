// Stand-in for Realm: the per-model interface its annotation processor generates for OrderAddress
// (com_talvonix_base_data_model_remote_request_OrderAddressRealmProxyInterface, named io.realm.m0 after minification).
// Declares exactly the accessors OrderAddress implements, so the model file stays as it is.
package io.realm;

public interface m0 {
    Long a();
    void b(String street);
    String c();
    void d(Long id);
    void e(String streetId);
    String f();
    void g(String building);
    String h();
    String i();
    void j(String flat);
}
