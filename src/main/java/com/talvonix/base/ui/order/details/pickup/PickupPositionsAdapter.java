/*
 * List adapter that binds each pickup position to a row showing its name and its quantity after a
 * multiplication sign. On every bind it reads the configuration from preferences. When the pickup
 * colour settings exist, both texts get the configured content font colour, and otherwise each
 * text keeps its current colour.
 */
package com.talvonix.base.ui.order.details.pickup;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.PositionResponse;
import com.talvonix.base.util.storage.AppPreferences;

public final class PickupPositionsAdapter
        extends BaseQuickAdapter<PositionResponse, BaseViewHolder> {
    private AppPreferences preferences;

    public PickupPositionsAdapter(AppPreferences preferencesHelper) {
        // Starts with no data list, and rows inflate from the pickup position layout id.
        super(LayoutIds.pickupPositionItem, null);
        this.preferences = preferencesHelper;
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionResponse item) {
        ConfigurationResponse configuration = preferences.getConfiguration();
        ConfigurationResponse.CommonSettings settings;
        ConfigurationResponse.ColorsAndroid colorsAndroid;
        ConfigurationResponse.PickupRestaurant colors;
        // A null configuration, common settings or Android colours leaves colors null, which
        // selects the fallback colours below.
        if (configuration != null && (settings = configuration.getCommonSettings()) != null
                && (colorsAndroid = settings.getColorsAndroid()) != null) {
            colors = colorsAndroid.getPickupRestaurant();
        } else {
            colors = null;
        }
        // A quantity of 3 shows as "×3". Without configured colours, each text's current colour is
        // set again, so it stays unchanged.
        helper
                .setText(ViewIds.pickupPositionName, item.getName())
                .setText(ViewIds.pickupPositionQuantity, "×" + String.valueOf(item.getQuantity()))
                .setTextColor(ViewIds.pickupPositionName, colors != null
                        ? Color.parseColor(colors.getPickupContentFontColor()) : helper.<TextView>getView(ViewIds.pickupPositionName).getCurrentTextColor())
                .setTextColor(ViewIds.pickupPositionQuantity, colors != null
                        ? Color.parseColor(colors.getPickupContentFontColor()) : helper.<TextView>getView(ViewIds.pickupPositionQuantity).getCurrentTextColor());
    }
}
