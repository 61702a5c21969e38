// Stand-in for Realm's io.realm.internal.RealmObjectProxy, the interface of the managed proxies Realm generates.
// The in-memory store never makes proxies, so no object implements it; the models' constructors only test for it
// and call realm$injectObjectContext().
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
