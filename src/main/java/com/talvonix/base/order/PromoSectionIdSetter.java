/*
 * Query filter for PromoSections that narrows a RealmQuery in place to rows whose id equals the id
 * of the promo section captured at construction. invoke applies the filter and returns Unit.
 */
package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.PromoSections;

import io.realm.RealmQuery;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PromoSectionIdSetter extends Lambda<Unit> implements Function1<RealmQuery<PromoSections>, Unit> {
    final PromoSections promoSection;

    @Override
    public Unit invoke(RealmQuery<PromoSections> query) {
        applyQuery(query);
        return Unit.INSTANCE;
    }

    PromoSectionIdSetter(PromoSections promoSections) {
        super(1);
        this.promoSection = promoSections;
    }

    public final void applyQuery(RealmQuery<PromoSections> query) {
        Intrinsics.checkNotNullParameter(query, "$receiver");
        // The id is read from the captured section each time the filter runs.
        query.equalTo("id", this.promoSection.getId());
    }
}
