package com.talvonix.base.ui.checkout.payment.types;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.a.a.b;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.util.storage.AppPreferences;

import o.c0.d.i_2;

public final class PaymentTypeAdapter extends b<PaymentType, BaseViewHolder> {
    private final AppPreferences preferencesHelper;

    public PaymentTypeAdapter(AppPreferences preferencesHelper) {
        super(LayoutIds.paymentTypeItem, null);
        i_2.f(preferencesHelper, "preferencesHelper");
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    protected void k(BaseViewHolder baseViewHolder, PaymentType paymentType) {
        i_2.f(baseViewHolder, "helper");
        i_2.f(paymentType, "item");
        int id = ViewIds.paymentTypeTitle;
        baseViewHolder.setText(id, paymentType.getName());
        ConfigurationResponse configurationResponse = this.preferencesHelper.getConfiguration();
        ConfigurationResponse.CommonSettings commonSettings = configurationResponse != null ? configurationResponse.getCommonSettings() : null;
        ConfigurationResponse.Colors colors = commonSettings != null ? commonSettings.getColors() : null;
        ConfigurationResponse.Main main = colors != null ? colors.getMain() : null;
        TextView textView = (TextView) baseViewHolder.getView(id);
        if (textView != null) {
            textView.setTextColor(Color.parseColor(main != null ? main.getTextColor() : null));
        }
    }
}
