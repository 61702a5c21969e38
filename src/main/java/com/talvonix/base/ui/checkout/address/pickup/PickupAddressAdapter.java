/*
 * Binds each of the user's pickup addresses into an item_address row. The address text is set and
 * takes the active font color when one is configured through setColors. The row's delete icon is
 * hidden on every bind. Android colors are accepted but not used.
 */
package com.talvonix.base.ui.checkout.address.pickup;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;

import common.view.extensions.ViewUtils;

public final class PickupAddressAdapter extends BaseQuickAdapter<UserResponse.PickupAddresses, BaseViewHolder> {

    /**
     * Null until setColors is called; while it is null, the address text keeps the color set in
     * the layout.
     */
    private ConfigurationResponse.Colors colors;

    public PickupAddressAdapter() {
        super(LayoutIds.item_address, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserResponse.PickupAddresses item) {
        helper.setText(ViewIds.address_text, (CharSequence)item.getAddress());
        TextView addressTextView = (TextView)helper.getView(ViewIds.address_text);
        if (addressTextView != null) {
            ConfigurationResponse.Adress adress = colors != null ? colors.getAdress() : null;
            // Only a present color string reaches Color.parseColor, which expects a form such as
            // #RRGGBB.
            if (adress != null && adress.getFontColorActive() != null)
            addressTextView.setTextColor(
                    Color.parseColor(adress != null ? adress.getFontColorActive() : null)
            );
        }

        ImageView addressIconImageView = (ImageView)helper.getView(ViewIds.delete_icon);
        // Hiding the icon on every bind means a recycled row never keeps it visible.
        if (addressIconImageView != null) ViewUtils.hide(addressIconImageView);
    }

    public final void setColors(ConfigurationResponse.Colors colors) {
        this.colors = colors;
    }

    /**
     * The body is empty, so calling this has no effect on pickup rows.
     */
    public final void setAndroidColors(ConfigurationResponse.ColorsAndroid colorsAndroid) {
    }
}
