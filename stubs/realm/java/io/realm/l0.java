// Stand-in for Realm: the per-model interface its annotation processor generates for Date
// (com_talvonix_base_data_model_remote_request_DateRealmProxyInterface, named io.realm.l0 after minification).
// Declares exactly the accessors Date implements, so the model file stays as it is.
package io.realm;

public interface l0 {
    Long a();
    Integer b();
    Integer c();
    void d(Long id);
    void e(Integer hour);
    void f(Integer type);
    String g();
    void h(String day);
    void i(Integer minute);
    Integer j();
}
