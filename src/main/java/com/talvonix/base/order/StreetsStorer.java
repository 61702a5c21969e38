/*
 * Rx consumer that replaces every stored StreetAddress with the cities of a streets response. Old
 * rows are deleted first. A non-empty list is then written inside one Realm transaction by
 * StoreStreetsAction, on the realm configured for StreetAddress or else the default realm.
 */
package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.StreetAddress;
import com.talvonix.base.data.model.remote.response.StreetsResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

final class StreetsStorer implements io.reactivex.rxjava3.functions.Consumer<StreetsResponse> {
    public static final StreetsStorer INSTANCE = new StreetsStorer();

    StreetsStorer() {
    }

    @Override
    public final void accept(StreetsResponse streetsResponse) {
        RealmExtensionsKt.deleteAll(new StreetAddress());
        Collection cities = streetsResponse.getCities();
        // The check throws when the response has no cities list, and by then the old addresses are
        // already deleted.
        Intrinsics.checkNotNull(cities);
        // An empty list leaves nothing stored and keeps StoreStreetsAction from reading a first
        // element that does not exist.
        if (cities.size() > 0) {
            RealmConfiguration config = com.vicpin.krealmextensions.RealmConfigStore.Companion.fetchConfiguration(StreetAddress.class);
            Realm realm;
            // Falls back to the default realm when no configuration is found for the class
            if (config == null || (realm = com.vicpin.krealmextensions.RealmConfigStoreKt.realm(config)) == null) {
                realm = Realm.getDefaultInstance();
                Intrinsics.checkNotNullExpressionValue(realm, "Realm.getDefaultInstance()");
            }
            RealmExtensionsKt.transaction(realm, new StoreStreetsAction(cities));
        }
    }
}
