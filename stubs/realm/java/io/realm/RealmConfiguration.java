// Stand-in for Realm's io.realm.RealmConfiguration: names one in-memory store (by the path its Realm file would
// have). Realm.init(Context) makes the default one; Realm.getInstance(configuration) opens its store.
package io.realm;

public final class RealmConfiguration {

    private final String path;

    RealmConfiguration(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RealmConfiguration && ((RealmConfiguration) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
