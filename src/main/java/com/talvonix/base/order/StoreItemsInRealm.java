/*
 * Realm transaction body that persists a captured collection; invoke passes the realm to
 * storeItems. If the first item uses an auto-incremented key, keys are generated for the whole
 * collection before anything is written. Realm accepts these writes only within an open write
 * transaction on the given realm.
 */
package com.talvonix.base.order;

import io.realm.Realm;
import io.realm.RealmModel;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StoreItemsInRealm extends Lambda<Unit> implements Function1<Realm, Unit> {
    final Collection items;

    public StoreItemsInRealm(Collection collection) {
        super(1);
        this.items = collection;
    }

    @Override
    public Unit invoke(Realm realm) {
        storeItems(realm);
        return Unit.INSTANCE;
    }

    // Writes every item into the realm, using copyToRealmOrUpdate for items with a primary key and copyToRealm for the rest
    public final void storeItems(Realm realm) {
        Intrinsics.checkNotNullParameter(realm, "realm");
        // The first item decides for every item, so an empty collection is not allowed; Kotlin's
        // first throws NoSuchElementException on one.
        if (RealmExtensionsKt.isAutoIncrementPK((RealmModel) kotlin.collections.CollectionsKt.first(this.items))) {
            RealmExtensionsKt.initPk(this.items, realm);
        }
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            RealmModel item = (RealmModel) it.next();
            if (RealmExtensionsKt.hasPrimaryKey(item, realm)) {
                realm.copyToRealmOrUpdate(item);
            } else {
                realm.copyToRealm(item);
            }
        }
    }
}
