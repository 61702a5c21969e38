// Stand-in for Realm: the per-model interface its annotation processor generates for Modificator
// (com_talvonix_base_data_model_remote_response_ModificatorRealmProxyInterface, named io.realm.t0 after minification).
// Declares exactly the accessors Modificator implements, so the model file stays as it is.
package io.realm;

public interface t0 {
    RealmList realmGet$multipliers();
    long realmGet$id();
    String realmGet$name();
    long realmGet$oldPrice();
    int realmGet$price();
    boolean realmGet$newOrder();
    String realmGet$modName();
    int realmGet$currentMulti();
    void realmSet$id(long id);
    void realmSet$name(String name);
    void realmSet$oldPrice(long oldPrice);
    void realmSet$price(int price);
    void realmSet$modName(String modName);
    void realmSet$currentMulti(int currentMulti);
    void realmSet$newOrder(boolean newOrder);
    void realmSet$multipliers(RealmList multipliers);
}
