/*
 * Lets the presenter toggle a loading indicator and hand over the sections to display.
 */
package com.talvonix.base.ui.catalog.horizontal;

import java.util.List;

import com.talvonix.base.ui.base.view.BaseView;

public interface HorizontalCatalogView extends BaseView {
    void setLoading(boolean loading);

    void showCatalog(List<CatalogSection> list);
}
