/*
 * Binds navigation drawer rows from DeliveryInfo items: convert sets each row's label, rank badge
 * and Glide-loaded icon, then colours the row from a server navbar palette once setNavbarColors
 * has stored one. updateBonuses rewrites the rank of the first item typed "bonuses" and redraws
 * that row, and convert turns the new rank into a shown or hidden badge.
 */
package com.talvonix.base.ui.main;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.ApiConfig;
import com.talvonix.base.DrawableIds;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.local.DeliveryInfo;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DeliveryInfo, BaseViewHolder> {

    public DrawerAdapter() {
        super(LayoutIds.navigation_drawer_item, (List) null);
    }

    /**
     * While null, every colour step below is skipped and the views keep the colours they already
     * have.
     */
    private ConfigurationResponse.ColorsAndroid.Navbar navbarColors;

    @Override
    protected void convert(BaseViewHolder helper, DeliveryInfo item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");

        int textViewLabelId = ViewIds.textViewLabel;

        helper.setText(textViewLabelId, item.getLabel());

        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(ViewIds.relativeLayout);
        ImageView imageViewIcon = (ImageView) helper.getView(ViewIds.imageViewIcon);
        TextView textViewRank = (TextView) helper.getView(ViewIds.bonusesTextView);
        TextView textViewLabel = (TextView) helper.getView(textViewLabelId);

        textViewRank.setText(String.valueOf(item.getRank()));

        // Only a rank of exactly 0 hides the badge: 0 gives GONE, 12 shows "12", and null stays
        // visible as "null".
        Integer rank = item.getRank();
        if (rank == null || rank.intValue() != 0) {
            textViewRank.setVisibility(View.VISIBLE);
        } else {
            textViewRank.setVisibility(View.GONE);
        }

        // SRC_ATOP tints the drawn pixels of the bottom_line drawable with the bonus colour while
        // keeping its shape.
        Drawable textViewBackground = androidx.core.content.ContextCompat.getDrawable(getContext(), DrawableIds.bottom_line);
        if (textViewBackground != null) {
            // Until the navbar colours are set the drawer rows keep the layout's
            if (navbarColors != null)
            textViewBackground.setColorFilter(
                    new PorterDuffColorFilter(
                            Color.parseColor(navbarColors != null ?
                                    navbarColors.getBackgroundBonus() : null),
                            PorterDuff.Mode.SRC_ATOP
                    )
            );
        }

        textViewRank.setBackground(textViewBackground);
        // Each navbar value must be a string Color.parseColor accepts, such as "#RRGGBB", or
        // binding throws.
        if (navbarColors != null)
        textViewRank.setTextColor(Color.parseColor(navbarColors != null ? navbarColors.getFontColorBonus() : null));

        // The item's code is appended to the API base URL as is, with no separator added.
        com.bumptech.glide.Glide.with(getContext())
                .load(ApiConfig.getBaseUrl() + item.getCode())
                .into(imageViewIcon);

        // Active rows get liColorActive behind an icon and label in liColor; inactive rows go
        // transparent and use fontColor.
        if (item.isActive()) {
            if (navbarColors != null) {
                relativeLayout.setBackgroundColor(Color.parseColor(navbarColors != null ? navbarColors.getLiColorActive() : null));
                imageViewIcon.setColorFilter(Color.parseColor(navbarColors != null ?navbarColors.getLiColor() : null));
                textViewLabel.setTextColor(Color.parseColor(navbarColors != null ?navbarColors.getLiColor() : null));
            }
        } else if (navbarColors != null) {
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            imageViewIcon.setColorFilter(Color.parseColor(navbarColors != null ?navbarColors.getFontColor() : null));
            textViewLabel.setTextColor(Color.parseColor(navbarColors != null ?navbarColors.getFontColor() : null));
        }
    }

    /**
     * Requests no redraw, so rows that are already bound keep their colours until they are bound
     * again.
     */
    public final void setNavbarColors(
            ConfigurationResponse.ColorsAndroid.Navbar navbarColors) {
        this.navbarColors = navbarColors;
    }

    /**
     * Sets the rank of the first "bonuses" item to the user's bonuses when loyalty is on (null
     * when there is no user) or to 0, which hides its badge, then notifies that row alone.
     */
    public final void updateBonuses(
        UserResponse userResponse,
        boolean isLoyaltyEnabled
    ) {
        Boolean isBonuses = null;

        for (DeliveryInfo item : getData()) {
            String type = item.getType();

            isBonuses = type != null ? type.equals("bonuses") : null;
            // Every item before the bonuses row needs a non-null type, or this check throws.
            Intrinsics.checkNotNull(isBonuses);

            if (isBonuses) {
                if (isLoyaltyEnabled) {
                    item.setRank(
                            userResponse != null
                                    ? userResponse.getBonuses()
                                    : null
                    );
                } else {
                    item.setRank(0);
                }

                notifyItemChanged(getData().indexOf(item));
                break;
            }
        }
    }
}
