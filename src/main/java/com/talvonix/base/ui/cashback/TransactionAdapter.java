/*
 * Binds each TransactionResponse to an item_transaction row, setting its title, date and amount
 * and tinting them from the CashbackStyle last given to setStyle. The activity sets the style once
 * in setupViews and supplies the rows through setList.
 */
package com.talvonix.base.ui.cashback;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.TransactionResponse;

public final class TransactionAdapter extends BaseQuickAdapter<TransactionResponse, BaseViewHolder> {
   private ConfigurationResponse.CashbackStyle style;

   @Override
   protected void convert(BaseViewHolder helper, TransactionResponse item) {
      int titleId = ViewIds.text_transaction_title;
      BaseViewHolder holder = helper.setText(titleId, item.getTitle());
      int dateId = ViewIds.text_transaction_date;
      holder = holder.setText(dateId, item.getDate());
      int amountId = ViewIds.text_transaction_amount;
      holder = holder.setText(amountId, item.getAmount());
      ConfigurationResponse.CashbackStyle currentStyle = this.style;
      holder = holder.setTextColor(amountId, Color.parseColor(currentStyle != null ? currentStyle.getTextColor() : null));
      currentStyle = this.style;
      holder = holder.setTextColor(titleId, Color.parseColor(currentStyle != null ? currentStyle.getTextColor() : null));
      currentStyle = this.style;
      holder.setTextColor(dateId, Color.parseColor(currentStyle != null ? currentStyle.getSecondaryTextColor() : null));
   }

   /**
    * Only stores the style and triggers no refresh, so rows already on screen keep their old
    * colors until they are bound again.
    */
   public final void setStyle(ConfigurationResponse.CashbackStyle style) {
      this.style = style;
   }

   public TransactionAdapter() {
      super(LayoutIds.item_transaction);
   }
}
