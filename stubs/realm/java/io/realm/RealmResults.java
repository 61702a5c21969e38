// Stand-in for Realm's io.realm.RealmResults: the rows a RealmQuery found, as copies (not live objects), that
// can also be deleted from the store.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public final class RealmResults<E> extends ArrayList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object> keys;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows, List<Object> keys) {
        super(rows);
        this.realm = realm;
        this.clazz = clazz;
        this.keys = keys;
    }

    // deletes the found rows (inside a write transaction); true if there were any
    public boolean deleteAllFromRealm() {
        realm.deleteRows(clazz, keys);
        return !keys.isEmpty();
    }
}
