// Stand-in for Realm: the per-model interface its annotation processor generates for GiftPositions
// (com_talvonix_base_data_model_remote_response_GiftPositionsRealmProxyInterface, named io.realm.o0 after minification).
// Declares exactly the accessors GiftPositions implements, so the model file stays as it is.
package io.realm;

public interface o0 {
    Float B();
    long C();
    void D(Float value);
    void E(long giftId);
    long a();
    void b(String name);
    String c();
    void d(long id);
    String e();
    void f(String image);
    int g();
    void h(int currentMulti);
    String l();
    String o();
    void u(String description);
    boolean v();
    void w(boolean isSelectedGift);
    void y(String info);
}
