// Stand-in for Realm: the per-model interface its annotation processor generates for Labels
// (com_talvonix_base_data_model_remote_response_LabelsRealmProxyInterface, named io.realm.r0 after minification).
// Declares exactly the accessors Labels implements, so the model file stays as it is.
package io.realm;

public interface r0 {
    long a();
    void b(String name);
    String c();
    void d(long id);
    String e();
    void f(String image);
    RealmList g();
    void h(RealmList positions);
    Boolean i();
    void j(int sort);
    int k();
    boolean l();
    void m(boolean isSelected);
    void n(Boolean isLabel);
}
