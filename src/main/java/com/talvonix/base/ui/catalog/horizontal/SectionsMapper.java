/*
 * Converts one menu response into either a single list of catalog sections or a stream error, for
 * the horizontal catalog presenter's flatMap.
 */
package com.talvonix.base.ui.catalog.horizontal;

import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Sections;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

// Turns a menu response into catalog sections, or an error when the response carries one
final class SectionsMapper implements Function<MenuPositionResponse, ObservableSource<? extends List<CatalogSection>>> {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final SectionsMapper instance = new SectionsMapper();

    @Override
    public final ObservableSource<? extends List<CatalogSection>> apply(MenuPositionResponse response) {
        Observable observable;
        if (response.getError() == null) {
            List arrayList = new ArrayList();
            // Section order is kept; an empty section list still emits an empty list.
            for (Sections sections : response.getSections()) {
                arrayList.add(new CatalogSection(sections.getName(), sections.getPositions()));
            }
            observable = Observable.just(arrayList);
        } else {
            // The response's error text becomes the Throwable message, which the presenter shows.
            observable = Observable.error(new Throwable(response.getError()));
        }
        return observable;
    }
}
