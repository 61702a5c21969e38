// Stand-in for Realm: the per-model interface its annotation processor generates for Position
// (com_talvonix_base_data_model_remote_request_PositionRealmProxyInterface, named io.realm.n0 after minification).
// Declares exactly the accessors Position implements, so the model file stays as it is.
package io.realm;

public interface n0 {
    String a();
    void b(String quantity);
    String c();
    void d(String id);
}
