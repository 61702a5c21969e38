/*
 * Binds each Action to an item_action row, filling the title, the short and full description, and
 * an image loaded with Glide. The full description sits in an expandable layout that the "more"
 * area toggles through an ExpandToggleListener. Colours given by setColors are read on every bind,
 * so rows are tinted from promocode colours once they are set and keep the layout's own colours
 * before that.
 */
package com.talvonix.base.ui.promocode.actions;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.ApiConfig;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.Action;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.util.storage.AppPreferences;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import kotlin.jvm.internal.Intrinsics;

import common.view.extensions.ViewUtils;

public final class ActionsAdapter extends BaseQuickAdapter<Action, BaseViewHolder> {
   /**
    * Read at bind time only. Calling setColors does not redraw rows already on screen; they change
    * when they are next bound.
    */
   private ConfigurationResponse.Colors colors;
   public AppPreferences preferenceHelper;

   public ActionsAdapter() {
      super(LayoutIds.item_action, null);
   }

   @Override
   protected void convert(BaseViewHolder helper, Action item) {
      Intrinsics.checkNotNullParameter(helper, "helper");
      Intrinsics.checkNotNullParameter(item, "item");
      helper.setText(ViewIds.action_title, item.getName()).setText(ViewIds.action_short_description, item.getShortDescription()).setText(ViewIds.action_description, item.getDescription());
      // The "more" area is hidden only for a null description; an empty string still shows it.
      if(item.getDescription() == null) {
         ViewUtils.hide(helper.getView(ViewIds.more_layout));
      } else {
         ViewUtils.show(helper.getView(ViewIds.more_layout));
      }

      // The item's image path is appended to ApiConfig's base URL exactly as it is, with no
      // separator added.
      Glide.with(this.getContext()).load(ApiConfig.getBaseUrl() + item.getImage()).into((ImageView)helper.getView(ViewIds.action_image));
      ExpandableRelativeLayout expandableLayout = helper.getView(ViewIds.expandable_layout);
      ImageView arrow = helper.getView(ViewIds.arrow_image);
      // Rows are recycled, so each bind collapses the layout and attaches a new listener built on
      // this row's layout and arrow. Without this, a reused row could open already expanded.
      expandableLayout.collapse();
      ViewUtils.onClick(helper.getView(ViewIds.more_layout), new ExpandToggleListener(expandableLayout, arrow));
      ConfigurationResponse.Colors adapterColors = this.colors;
      ConfigurationResponse.Promokod promokod;
      if(adapterColors != null) {
         promokod = adapterColors.getPromokod();
      } else {
         promokod = null;
      }
      // Until the colours are set the rows keep the layout's
      if (promokod == null) return;

      ((TextView)helper.getView(ViewIds.action_title)).setTextColor(Color.parseColor(promokod != null ? promokod.getActionTitle() : null));
      ((TextView)helper.getView(ViewIds.more_text)).setTextColor(Color.parseColor(promokod != null ? promokod.getActionMore() : null));
      ((TextView)helper.getView(ViewIds.action_short_description)).setTextColor(Color.parseColor(promokod != null ? promokod.getActionText() : null));
      ((TextView)helper.getView(ViewIds.action_description)).setTextColor(Color.parseColor(promokod != null ? promokod.getActionText() : null));
      // The arrow and the card are null-checked, so a row layout without them still binds.
      ImageView arrowImage = helper.getView(ViewIds.arrow_image);
      if(arrowImage != null) {
         arrowImage.setColorFilter(Color.parseColor(promokod != null ? promokod.getActionMore() : null), PorterDuff.Mode.SRC_IN);
      }

      CardView card = helper.getView(ViewIds.action_card);
      if(card != null) {
         card.setCardBackgroundColor(Color.parseColor(promokod != null ? promokod.getActionBackground() : null));
      }

   }

   public final void setColors(ConfigurationResponse.Colors colors) {
      this.colors = colors;
   }
}
