/*
 * Binds each Positions item to a row with its name, a formatted price, and an image loaded by
 * Glide. The image address is the API base URL followed directly by the item's image path.
 */
package com.talvonix.base.ui.checkout.bucket;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.ApiConfig;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.Positions;

import kotlin.jvm.internal.Intrinsics;

public final class PositionsAdapter extends BaseQuickAdapter<Positions, BaseViewHolder> {
    public PositionsAdapter() {
        super(LayoutIds.itemPositions, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Positions item) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        // The price is turned into text with String.valueOf before it fills the priceFormat
        // resource, so that format needs a string placeholder.
        baseViewHolder.setText(ViewIds.textName, item.getName()).setText(ViewIds.textPrice, getContext().getString(ResourceIds.priceFormat, String.valueOf(item.getPrice())));
        // The address is joined by plain concatenation, so the base URL and the image path must
        // supply exactly one slash between them.
        com.bumptech.glide.Glide.with(getContext()).load(ApiConfig.getBaseUrl() + item.getImage()).into((ImageView) baseViewHolder.getView(ViewIds.imagePosition));
    }
}
