/*
 * Binds the user's saved addresses into item_address rows. Each row shows the street and building,
 * and it shows the delete icon. Configured colors are applied to the address, delivery, denial and
 * icon views whenever their strings are present. The denial and delivery lines are then reset and
 * filled from the address's delivery conditions. The colors, Android colors and locale are read at
 * bind time, so they take effect on rows bound after they are set.
 */
package com.talvonix.base.ui.checkout.address.user;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.util2.CommonUtilsKt;

import common.view.extensions.ViewUtils;

public final class UserAddressAdapter
        extends BaseQuickAdapter<UserResponse.Addresses, BaseViewHolder> {

    /**
     * Null until setColors is called; the address text then keeps its layout color.
     */
    private ConfigurationResponse.Colors colors;

    /**
     * The comment, error and delete-icon colors all come from its AdressBlank group.
     */
    private ConfigurationResponse.ColorsAndroid androidColors;

    /**
     * Supplies the currency written after each formatted amount in the delivery line.
     */
    private ConfigurationResponse.Locale locale;

    public UserAddressAdapter() {
        super(LayoutIds.item_address, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserResponse.Addresses item) {
        // Example: street Main and building 5 show as "Main, 5".
        helper.setText(ViewIds.address_text, (CharSequence)(item.getStreet() + ", " + item.getBuilding()));
        TextView addressTextView = (TextView) helper.getView(ViewIds.address_text);
        ConfigurationResponse.Adress adress = colors != null ? colors.getAdress() : null;
        if (adress != null && adress.getFontColorActive() != null)
        addressTextView.setTextColor(
                Color.parseColor(adress != null ? adress.getFontColorActive() : null)
        );
        // The delivery conditions line uses the comment font color.
        TextView sumTextView = (TextView) helper.getView(ViewIds.delivery_text);
        ConfigurationResponse.ColorsAndroid.AddressBlank commentBlank =
                androidColors != null ? androidColors.getAdressBlank() : null;
        if (commentBlank != null && commentBlank.getFontColorComment() != null)
        sumTextView.setTextColor(
                Color.parseColor(
                        commentBlank != null ? commentBlank.getFontColorComment() : null
                )
        );
        TextView errorTextView = (TextView) helper.getView(ViewIds.denied_text);
        ConfigurationResponse.ColorsAndroid.AddressBlank errorBlank =
                androidColors != null ? androidColors.getAdressBlank() : null;
        if (errorBlank != null && errorBlank.getFontColorError() != null)
        errorTextView.setTextColor(
                Color.parseColor(errorBlank != null ? errorBlank.getFontColorError() : null)
        );
        ImageView iconImageView = (ImageView) helper.getView(ViewIds.delete_icon);
        ConfigurationResponse.ColorsAndroid.AddressBlank iconBlank =
                androidColors != null ? androidColors.getAdressBlank() : null;
        // SRC_IN keeps the icon's shape and replaces its pixels with the configured color.
        if (iconBlank != null && iconBlank.getColorIconDel() != null)
        iconImageView.setColorFilter(
                Color.parseColor(iconBlank != null ? iconBlank.getColorIconDel() : null),
                PorterDuff.Mode.SRC_IN
        );
        // Shown on every bind, unlike the pickup adapter, which hides it.
        ViewUtils.show((ImageView) helper.getView(ViewIds.delete_icon));

        // a recycled row keeps no denial or delivery text of the address it showed before
        ViewUtils.hide(helper.getView(ViewIds.denied_text));
        ViewUtils.hide(helper.getView(ViewIds.delivery_text));
        // Without delivery conditions, both lines stay hidden from the reset above.
        if (item.getDeliveryConditions() != null) {
            UserResponse.DeliveryConditions deliveryConditions =
                    item.getDeliveryConditions();
            // A present denial message makes the denial line visible and fills it with that text.
            if ((deliveryConditions != null ? deliveryConditions.getDenied() : null) != null) {
                ViewUtils.show(helper.getView(ViewIds.denied_text));
                deliveryConditions = item.getDeliveryConditions();
                helper.setText(ViewIds.denied_text,
                        deliveryConditions != null
                                ? deliveryConditions.getDenied() : null);
            } else {
                ViewUtils.hide(helper.getView(ViewIds.denied_text));
            }

            deliveryConditions = item.getDeliveryConditions();
            // A delivery sum of exactly 0 hides the delivery line, and any other value shows it.
            if (deliveryConditions != null && deliveryConditions.getDeliverySum() == 0f) {
                ViewUtils.hide(helper.getView(ViewIds.delivery_text));
            } else {
                UserResponse.DeliveryConditions freeConditions = item.getDeliveryConditions();
                UserResponse.DeliveryConditions sumConditions = item.getDeliveryConditions();
                // Example: a free-from sum of 1000, a delivery sum of 150 and currency USD give
                // two arguments, the formatted 1000 followed by " USD" and the formatted 150
                // followed by " USD". They fill the resource's placeholders in that order,
                // free-from first.
                String deliveryText = this.getContext()
                        .getString(
                                ResourceIds.delivery_conditions,
                                new Object[]{
                                        (freeConditions != null ? CommonUtilsKt.formatPrice(freeConditions.getFreeFromSum()) : null) + ' ' +
                                                (locale != null ? locale.getCurrency() : null),
                                        (sumConditions != null ? CommonUtilsKt.formatPrice(sumConditions.getDeliverySum()) : null) + ' ' +
                                                (locale != null ? locale.getCurrency() : null)
                                }
                        );
                helper.setText(ViewIds.delivery_text, (CharSequence)deliveryText);
                ViewUtils.show(helper.getView(ViewIds.delivery_text));
            }
        }
    }

    /**
     * The name differs from the field it sets, androidColors, which getAndroidColors returns.
     */
    public final void setAndroidColors(ConfigurationResponse.ColorsAndroid colorsAndroid) {
        androidColors = colorsAndroid;
    }

    public final void setColors(ConfigurationResponse.Colors colors) {
        this.colors = colors;
    }

    public final void setLocale(ConfigurationResponse.Locale locale) {
        this.locale = locale;
    }

    /**
     * Returns the object set through setColors unchanged, or null.
     */
    public ConfigurationResponse.Colors getColors() {
        return colors;
    }

    public ConfigurationResponse.Locale getLocale() {
        return locale;
    }

    public ConfigurationResponse.ColorsAndroid getAndroidColors() {
        return androidColors;
    }
}
