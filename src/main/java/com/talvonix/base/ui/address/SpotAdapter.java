/*
 * Binds each SpotModel to an item_restaurant_address row. The spot's name goes into tv_spot_name,
 * and when pickup colours are set the adapter also colours that text and the row's divider. The
 * colours come from setColorsAndroid, which RestaurantAddressActivity.applyConfiguration calls.
 * They are read at bind time, so rows bound before that call keep their layout colours until they
 * are bound again.
 */
package com.talvonix.base.ui.address;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SpotAdapter extends BaseQuickAdapter<ConfigurationResponse.SpotModel, BaseViewHolder> {
    /**
     * Null until setColorsAndroid is called; when null at bind time, text and divider colours are
     * left untouched.
     */
    private ConfigurationResponse.ColorsAndroid colorsAndroid;

    public SpotAdapter() {
        super(LayoutIds.item_restaurant_address);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConfigurationResponse.SpotModel spotModel) {
        String str;
        String str2;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(spotModel, "item");
        baseViewHolder.setText(ViewIds.tv_spot_name, spotModel.getName());
        TextView textView = (TextView) baseViewHolder.getView(ViewIds.tv_spot_name);
        if (textView != null) {
            ConfigurationResponse.ColorsAndroid colorsAndroid = this.colorsAndroid;
            if (colorsAndroid != null) {
                ConfigurationResponse.PickupRestaurant pickupRestaurant = colorsAndroid.getPickupRestaurant();
                if (pickupRestaurant != null) {
                    str2 = pickupRestaurant.getDialogFontColor();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if (str2 != null)
                textView.setTextColor(Color.parseColor(str2));
        }
        View view = baseViewHolder.getView(ViewIds.divider);
        if (view != null) {
            ConfigurationResponse.ColorsAndroid colorsAndroid2 = this.colorsAndroid;
            if (colorsAndroid2 != null) {
                ConfigurationResponse.PickupRestaurant pickupRestaurant2 = colorsAndroid2.getPickupRestaurant();
                if (pickupRestaurant2 != null) {
                    str = pickupRestaurant2.getAdressHrColor();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if (str != null)
                view.setBackgroundColor(Color.parseColor(str));
        }
    }

    public final void setColorsAndroid(ConfigurationResponse.ColorsAndroid colorsAndroid) {
        this.colorsAndroid = colorsAndroid;
    }

    public final void setColors(ConfigurationResponse.Colors colors) {
    }
}
