package com.talvonix.base.ui.checkout.bucket;

import android.widget.ImageView;

import com.chad.library.a.a.b;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.ApiConfig;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.Positions;

import o.c0.d.i_2;

public final class PositionsAdapter extends b<Positions, BaseViewHolder> {
    public PositionsAdapter() {
        super(LayoutIds.itemPositions, null, 2, null);
    }

    @Override
    protected void k(BaseViewHolder baseViewHolder, Positions item) {
        i_2.f(baseViewHolder, "helper");
        i_2.f(item, "item");
        baseViewHolder.setText(ViewIds.textName, item.getName()).setText(ViewIds.textPrice, r().getString(ResourceIds.priceFormat, String.valueOf(item.getPrice())));
        com.bumptech.glide.b.t(r()).p(ApiConfig.Companion.getBaseUrl() + item.getImage()).t0((ImageView) baseViewHolder.getView(ViewIds.imagePosition));
    }
}
