/*
 * Binds each city from the configuration to a row showing its name, with a check mark on the row
 * whose checked flag is set. An optional color scheme, passed in through setSelectedColor, tints
 * the check mark and the name. Without it the plain drawable and the layout's text color are used.
 * The scheme is read on every bind, so rows bound later pick up a changed scheme.
 */
package com.talvonix.base.ui.city;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.DrawableIds;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CityAdapter extends BaseQuickAdapter<ConfigurationResponse.Cities, BaseViewHolder> {
    /**
     * Null until setSelectedColor is called; each branch in convert checks it before parsing any
     * color from it.
     */
    private ConfigurationResponse.ColorsAndroid.Start selectedColor;

    public CityAdapter() {
        super(LayoutIds.itemCity, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigurationResponse.Cities item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");

        int textId = ViewIds.cityName;
        helper.setText(textId, item.getName());
        TextView view = (TextView) helper.getView(textId);

        if (item.isChecked()) {
            if (selectedColor != null) {
                // Check mark tinted with the configured color
                Drawable drawable = ContextCompat.getDrawable(getContext(), DrawableIds.checkMark);
                if (drawable != null) {
                    ConfigurationResponse.ColorsAndroid.Start selected;
                    // SRC_IN keeps the drawable's shape and replaces its pixels with the parsed
                    // color, which must be a string Color.parseColor accepts.
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor((selected = selectedColor) != null ? selected.getColorChek() : null), PorterDuff.Mode.SRC_IN));
                }
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.checkMark, 0);
            }
        } else {
            // Rows are reused, so unchecked rows must clear the drawable or they would keep a
            // check mark from an earlier city.
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        ConfigurationResponse.ColorsAndroid.Start selected = selectedColor;
        if (selected != null) {
            view.setTextColor(Color.parseColor(selected != null ? selected.getFontColor() : null));
        }
    }

    public final void setSelectedColor(ConfigurationResponse.ColorsAndroid.Start start) {
        selectedColor = start;
    }
}
