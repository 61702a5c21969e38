/*
 * Callbacks the details presenter uses to show a position, its favorite flag and a quantity
 * change.
 */
package com.talvonix.base.ui.catalog.details;

import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.base.view.BaseView;

public interface PositionDetailsView extends BaseView {
    void showPosition(Positions positions);

    void showFavorite(boolean favorite);

    void showQuantity(int quantity);
}
