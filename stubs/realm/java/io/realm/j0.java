// Stand-in for Realm: the per-model interface its annotation processor generates for BucketBalance
// (com_talvonix_base_data_model_local_BucketBalanceRealmProxyInterface, named io.realm.j0 after minification).
// Declares exactly the accessors BucketBalance implements, so the model file stays as it is.
package io.realm;

public interface j0 {
    long a();
    void d(long id);
    float e();
    void f(float balance);
}
