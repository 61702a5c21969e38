package com.talvonix.base.ui.catalog.horizontal;

import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Sections;

import java.util.ArrayList;
import java.util.List;

import m.a.a.b.g;
import m.a.a.b.h_2;

// Turns a menu response into catalog sections, or an error when the response carries one
final class SectionsMapper<T, R> implements m.a.a.e.d<MenuPositionResponse, h_2<? extends List<CatalogSection>>> {
    public static final SectionsMapper instance = new SectionsMapper();

    @Override
    public final h_2<? extends List<CatalogSection>> apply(MenuPositionResponse response) {
        g observable;
        if (response.getError() == null) {
            List arrayList = new ArrayList();
            for (Sections sections : response.getSections()) {
                arrayList.add(new CatalogSection(sections.getName(), sections.getPositions()));
            }
            observable = g.z(arrayList);
        } else {
            observable = g.p(new Throwable(response.getError()));
        }
        return observable;
    }
}
