/*
 * Used as the flatMap step after the catalog request. It ignores the fetched MenuPositionResponse
 * and emits, as a single item, the locally stored Positions whose favorite flag is true, selected
 * with FavoriteFlagQuery.
 */
package com.talvonix.base.ui.favorite;

import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Positions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.List;

final class CatalogMapper<T, R> implements Function<MenuPositionResponse, ObservableSource<? extends List<? extends Positions>>> {
    public static final CatalogMapper instance = new CatalogMapper();

    @Override
    public final ObservableSource<? extends List<Positions>> apply(MenuPositionResponse it) {
        return Observable.just(RealmExtensionsKt.query(new Positions(), FavoriteFlagQuery.instance));
    }
}
