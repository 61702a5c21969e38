// Stand-in for Realm's io.realm.RealmList: a plain, unmanaged mutable list (an ArrayList), which Gson fills
// through its no-argument constructor.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    // Realm's first(): the first element; throws IndexOutOfBoundsException when the list is empty.
    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }
}
