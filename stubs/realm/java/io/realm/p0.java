// Stand-in for Realm: the per-model interface its annotation processor generates for LabelColor
// (com_talvonix_base_data_model_remote_response_LabelColorRealmProxyInterface, named io.realm.p0 after minification).
// Declares exactly the accessors LabelColor implements, so the model file stays as it is.
package io.realm;

public interface p0 {
    String a();
    String b();
    void c(String backgroundCorner);
    void d(String background);
}
