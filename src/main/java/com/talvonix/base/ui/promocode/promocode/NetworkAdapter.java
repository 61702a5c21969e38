package com.talvonix.base.ui.promocode.promocode;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.ApiConfig;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.util.storage.AppPreferences;
import com.talvonix.base.util2.CommonUtilsKt;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;
import s.a.a.h_2;

public final class NetworkAdapter extends com.chad.library.a.a.b<ConfigurationResponse.Network, BaseViewHolder> {
    private ConfigurationResponse.Colors colors;
    public AppPreferences imageLoader;

    public NetworkAdapter() {
        super(LayoutIds.item_network, null);
    }

    @Override
    protected void k(final BaseViewHolder baseViewHolder, ConfigurationResponse.Network network) {
        String str;
        ConfigurationResponse.Promokod promokod;
        i_2.f(baseViewHolder, "helper");
        i_2.f(network, "item");
        BaseViewHolder text = baseViewHolder.setText(ViewIds.text_network, network.getName());
        int i = ViewIds.text_network;
        ConfigurationResponse.Colors colors3 = this.colors;
        if (colors3 == null || (promokod = colors3.getPromokod()) == null) {
            str = null;
        } else {
            str = promokod.getSocialTitle();
        }
        text.setTextColor(i, Color.parseColor(str));
        CharSequence img = network.getImg();
        if (img == null || img.length() == 0) {
            View view = baseViewHolder.itemView;
            i_2.e(view, "helper.itemView");
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.image_network);
            i_2.e(appCompatImageView, "helper.itemView.image_network");
            h_2.b(appCompatImageView);
        } else {
            View view2 = baseViewHolder.itemView;
            i_2.e(view2, "helper.itemView");
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view2.findViewById(ViewIds.image_network);
            i_2.e(appCompatImageView2, "helper.itemView.image_network");
            h_2.e(appCompatImageView2);
            String str2 = ApiConfig.getBaseUrl() + network.getImg();
            com.bumptech.glide.i_2<Drawable> p = com.bumptech.glide.b.t(r()).p(str2);
            View view3 = baseViewHolder.itemView;
            i_2.e(view3, "helper.itemView");
            p.t0((AppCompatImageView) view3.findViewById(ViewIds.image_network));

            // Tints the network icon with the configured color
            final class NetworkImageColorApplier extends j_2 implements l_2<String, v> {
                NetworkImageColorApplier() {
                    super(1);
                }

                @Override
                public v d(String str) {
                    applyColor(str);
                    return v.a;
                }

                public final void applyColor(String str) {
                    i_2.f(str, "it");
                    View view = baseViewHolder.itemView;
                    i_2.e(view, "helper.itemView");
                    AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.image_network);
                    if (appCompatImageView != null) {
                        appCompatImageView.setColorFilter(Color.parseColor(str), PorterDuff.Mode.SRC_IN);
                    }
                }
            }
            CommonUtilsKt.ifNotNull(network.getImgColor(), new NetworkImageColorApplier());
        }
    }

    public final void setColors(ConfigurationResponse.Colors colors2) {
        this.colors = colors2;
    }
}
