/*
 * Kotlin function object handed to a Realm query helper; invoke narrows a StreetAddress query to
 * rows whose "street" field equals the given string (Realm's default case-sensitive match) and
 * returns Unit.
 */
package com.talvonix.base.ui.checkout.address.add;

import com.talvonix.base.data.model.remote.response.StreetAddress;

import io.realm.RealmQuery;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final  class StreetQueryBuilder extends Lambda<Unit> implements Function1<RealmQuery<StreetAddress>, Unit>
{
    final String street;

    @Override
    public Unit invoke(RealmQuery<StreetAddress> query) {
        this.applyStreetFilter(query);
        return Unit.INSTANCE;
    }

    public final void applyStreetFilter(RealmQuery<StreetAddress> query) {
        query.equalTo("street", street);
    }

    StreetQueryBuilder(String street) {
        super(1);
        this.street  = street;
    }

}
