// Stand-in for Realm: the per-model interface its annotation processor generates for PaymentType
// (com_talvonix_base_data_model_remote_response_PaymentTypeRealmProxyInterface, named io.realm.u0 after minification).
// Declares exactly the accessors PaymentType implements, so the model file stays as it is.
package io.realm;

public interface u0 {
    void realmSet$payType(Integer payType);
    String realmGet$name();
    void realmSet$name(String name);
    Integer realmGet$payMethod();
    void realmSet$payMethod(Integer payMethod);
    Integer realmGet$payType();
}
