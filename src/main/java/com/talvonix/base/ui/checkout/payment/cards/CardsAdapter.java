/*
 * Binds each card in the checkout card list to a row that shows its title, with a check icon at
 * the end of the title when the card is marked selected.
 */
package com.talvonix.base.ui.checkout.payment.cards;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.DrawableIds;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.CardResponse;

import kotlin.jvm.internal.Intrinsics;

public final class CardsAdapter extends BaseQuickAdapter<CardResponse, BaseViewHolder> {
    public CardsAdapter() {
        // Every row inflates the same card item layout, and the adapter starts with no data list,
        // so items are supplied later.
        super(LayoutIds.cardItem, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CardResponse cardResponse) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(cardResponse, "item");
        int id = ViewIds.cardTitle;
        baseViewHolder.setText(id, cardResponse.getTitle());
        TextView textView = (TextView) baseViewHolder.getView(id);
        // The else branch clears all compound drawables, which matters because rows are recycled
        // and would otherwise keep an earlier card's check icon.
        if (cardResponse.isSelected()) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.checkDrawable, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
