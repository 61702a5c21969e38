// Stand-in for Realm's io.realm.RealmModel: the marker interface of every class kept in the in-memory store.
package io.realm;

public interface RealmModel {
}
