/*
 * Binds each social network from the configuration into a list row. The row shows the network's
 * name, colored with the promokod social-title color, and an optional icon that Glide loads from
 * the API base URL and that may be tinted. convert reads the colors stored by setColors on every
 * bind, so a change of colors reaches only rows bound after it. The preference helper field is
 * filled by NetworkAdapterMembersInjector and is not read here.
 */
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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import common.view.extensions.ViewUtils;

public final class NetworkAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ConfigurationResponse.Network, BaseViewHolder> {
    /**
     * Configuration colors read on every bind and replaced only through setColors.
     */
    private ConfigurationResponse.Colors colors;
    public AppPreferences preferenceHelper;

    public NetworkAdapter() {
        // Every row inflates the same item_network layout, and the adapter starts with no data
        // list.
        super(LayoutIds.item_network, null);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, ConfigurationResponse.Network network) {
        String str;
        ConfigurationResponse.Promokod promokod;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(network, "item");
        // setText returns the holder itself, so the text color below is applied to the same text
        // view through that reference.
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
        // A null or empty image path hides the icon, and the other branch shows it again. Both
        // branches are needed because a recycled holder may still carry the visibility set for an
        // earlier row.
        if (img == null || img.length() == 0) {
            View view = baseViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "helper.itemView");
            AppCompatImageView appCompatImageView = view.findViewById(ViewIds.image_network);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "helper.itemView.image_network");
            ViewUtils.hide(appCompatImageView);
        } else {
            View view2 = baseViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "helper.itemView");
            AppCompatImageView appCompatImageView2 = view2.findViewById(ViewIds.image_network);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "helper.itemView.image_network");
            ViewUtils.show(appCompatImageView2);
            // The icon path is appended directly to the API base URL, with no separator added
            // between them.
            String str2 = ApiConfig.getBaseUrl() + network.getImg();
            com.bumptech.glide.RequestBuilder<Drawable> p = com.bumptech.glide.Glide.with(getContext()).load(str2);
            View view3 = baseViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "helper.itemView");
            p.into((AppCompatImageView) view3.findViewById(ViewIds.image_network));

            // Tints the network icon with the configured color
            final class NetworkImageColorApplier extends Lambda<Unit> implements Function1<String, Unit> {
                NetworkImageColorApplier() {
                    super(1);
                }

                @Override
                public Unit invoke(String str) {
                    applyColor(str);
                    return Unit.INSTANCE;
                }

                /**
                 * Looks the image view up again through the captured holder and tints it with
                 * SRC_IN. The icon keeps its shape from its own alpha, while every visible pixel
                 * takes the given color.
                 */
                public final void applyColor(String str) {
                    Intrinsics.checkNotNullParameter(str, "it");
                    View view = baseViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "helper.itemView");
                    AppCompatImageView appCompatImageView = view.findViewById(ViewIds.image_network);
                    if (appCompatImageView != null) {
                        appCompatImageView.setColorFilter(Color.parseColor(str), PorterDuff.Mode.SRC_IN);
                    }
                }
            }
            // The network's imgColor is handed to CommonUtilsKt.ifNotNull together with the
            // applier, which tints the icon with that color string.
            CommonUtilsKt.ifNotNull(network.getImgColor(), new NetworkImageColorApplier());
        }
    }

    /**
     * Only stores the colors for later binds; it does not refresh rows that are already bound.
     */
    public final void setColors(ConfigurationResponse.Colors colors2) {
        this.colors = colors2;
    }
}
