// Stand-in for Realm: the per-model interface its annotation processor generates for Contact
// (com_talvonix_base_data_model_remote_request_ContactRealmProxyInterface, named io.realm.k0 after minification).
// Declares exactly the accessors Contact implements, so the model file stays as it is.
package io.realm;

public interface k0 {
    Long a();
    void b(String name);
    String c();
    void d(Long id);
    void e(String phone);
    String f();
}
