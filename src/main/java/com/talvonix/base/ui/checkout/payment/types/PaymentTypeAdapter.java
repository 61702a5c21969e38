/*
 * Binds each payment type to a row that shows its name, tinted with the main text color from the
 * stored app configuration when one is set.
 */
package com.talvonix.base.ui.checkout.payment.types;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.util.storage.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentTypeAdapter extends BaseQuickAdapter<PaymentType, BaseViewHolder> {
    /**
     * Read on every bind, so a configuration change shows up on rows bound after it.
     */
    private final AppPreferences preferencesHelper;

    public PaymentTypeAdapter(AppPreferences preferencesHelper) {
        super(LayoutIds.paymentTypeItem, null);
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaymentType paymentType) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(paymentType, "item");
        int id = ViewIds.paymentTypeTitle;
        baseViewHolder.setText(id, paymentType.getName());
        ConfigurationResponse configurationResponse = this.preferencesHelper.getConfiguration();
        // Each level of the configuration may be null, and a null anywhere leaves main null and
        // the text color unchanged.
        ConfigurationResponse.CommonSettings commonSettings = configurationResponse != null ? configurationResponse.getCommonSettings() : null;
        ConfigurationResponse.Colors colors = commonSettings != null ? commonSettings.getColors() : null;
        ConfigurationResponse.Main main = colors != null ? colors.getMain() : null;
        TextView textView = (TextView) baseViewHolder.getView(id);
        if (textView != null) {
            // Without a configured color the row keeps the layout's own color. Color.parseColor
            // throws IllegalArgumentException for a string it can't parse, so the configured value
            // must be a color string such as #RRGGBB.
            if (main != null && main.getTextColor() != null)
            textView.setTextColor(Color.parseColor(main != null ? main.getTextColor() : null));
        }
    }
}
