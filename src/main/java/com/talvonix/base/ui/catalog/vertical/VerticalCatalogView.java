/*
 * Screen contract the catalog presenter fills with flat rows and section tab titles.
 */
package com.talvonix.base.ui.catalog.vertical;

import com.talvonix.base.ui.base.view.BaseView;

import java.util.List;

public interface VerticalCatalogView extends BaseView {
    void showItems(List<CatalogItem> items);

    void setSectionTabs(List<String> sectionTitles);
}
