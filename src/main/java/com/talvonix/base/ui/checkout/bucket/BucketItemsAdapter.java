/*
 * Binds cart rows, one OrderDraft each, showing title, quantity, cost with currency, and colours
 * from the app configuration. Currency comes from the stored configuration, while colours come
 * from commonSettings, which is set from outside. Each row's cart button is enabled or disabled by
 * comparing the item's orderId with the stored gift id and the selected promo id.
 * GiftPositionsCallback and PositionsCallback fill those ids through shared LongRefs.
 */
package com.talvonix.base.ui.checkout.bucket;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.local.OrderDraft;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.util.storage.AppPreferences;
import com.talvonix.base.util2.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BucketItemsAdapter extends BaseQuickAdapter<OrderDraft, BaseViewHolder> {
    /**
     * Read only in convert. It stays null until setCommonSettings is called, and then every colour
     * lookup below yields null.
     */
    private ConfigurationResponse.CommonSettings commonSettings;
    private AppPreferences preferencesHelper;

    public final ConfigurationResponse.CommonSettings getCommonSettings() {
        return commonSettings;
    }

    public BucketItemsAdapter(AppPreferences preferencesHelper) {
        super(LayoutIds.itemBucket, null);
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderDraft item) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        // Currency is read on every bind from the stored configuration, not from the
        // commonSettings field.
        ConfigurationResponse configuration = this.preferencesHelper.getConfiguration();
        ConfigurationResponse.Locale locale = null;
        ConfigurationResponse.CommonSettings commonSettings2 = configuration != null ? configuration.getCommonSettings() : null;
        if (commonSettings2 != null) {
            locale = commonSettings2.getLocale();
        }
        // Cost is quantity times weight, formatted and followed by a space and the currency. For
        // quantity 2 and weight 150, the text is formatPrice(300) plus " " plus the currency. With
        // no locale, Java string concatenation appends the text "null".
        baseViewHolder.setText(ViewIds.textTitle, item.getComment()).setText(ViewIds.textQuantity, String.valueOf(item.getQuantity())).setText(ViewIds.textCost, CommonUtilsKt.formatPrice(item.getQuantity() * item.getWeight()) + ' ' + (locale != null ? locale.getCurrency() : null));
        ConfigurationResponse.CommonSettings commonSettings3 = this.commonSettings;
        ConfigurationResponse.Colors colors = null;
        // Order colours come from commonSettings.colors.order. A null at any step leaves order
        // null.
        ConfigurationResponse.Order order = (commonSettings3 == null || (colors = commonSettings3.getColors()) == null) ? null : colors.getOrder();
        ConfigurationResponse.CommonSettings commonSettings4 = this.commonSettings;
        ConfigurationResponse.ColorsAndroid colorsAndroid = commonSettings4 != null ? commonSettings4.getColorsAndroid() : null;
        // The Android-specific cart colours supply the active tint for the cart icon and an
        // enabled cart button.
        ConfigurationResponse.ColorsAndroid.Cart cart = colorsAndroid != null ? colorsAndroid.getCart() : null;
        ConfigurationResponse.CommonSettings commonSettings6 = this.commonSettings;
        ConfigurationResponse.Colors colors3 = commonSettings6 != null ? commonSettings6.getColors() : null;
        // A separate cart colour block, under colors rather than colorsAndroid, that supplies the
        // inactive button tint.
        ConfigurationResponse.Cart colorsCart = colors3 != null ? colors3.getCart() : null;
        ((TextView) baseViewHolder.getView(ViewIds.textTitle)).setTextColor(Color.parseColor(order != null ? order.getFontColorTitle() : null));
        ((TextView) baseViewHolder.getView(ViewIds.textQuantity)).setTextColor(Color.parseColor(order != null ? order.getFontColorQuantity() : null));
        ImageView imageView = baseViewHolder.getView(ViewIds.imageCartIcon);
        if (imageView != null) {
            imageView.setColorFilter(Color.parseColor(cart != null ? cart.getBackgroundButtonCheck() : null), PorterDuff.Mode.SRC_IN);
        }
        ((TextView) baseViewHolder.getView(ViewIds.textCost)).setTextColor(Color.parseColor(order != null ? order.getFontColorCost() : null));
        // Both ids start at -1. They change only when the matching callback runs and writes into
        // its ref.
        Ref.LongRef giftIdRef = new Ref.LongRef();
        giftIdRef.element = -1L;
        Ref.LongRef promoIdRef = new Ref.LongRef();
        promoIdRef.element = -1L;

        // The callbacks copy the stored gift's giftId and the selected promo's id into the two
        // refs read below.
        CommonUtilsKt.ifNotNull(this.preferencesHelper.getGiftPositions(), new GiftPositionsCallback(giftIdRef));
        CommonUtilsKt.ifNotNull(this.preferencesHelper.getSelectedPromo(), new PositionsCallback(promoIdRef));

        Long orderId = item.getOrderId();

        // The button is disabled for the saved gift or promo position
        if (orderId != null && orderId.longValue() == giftIdRef.element && item.isUrgent()) {
            // First case: the orderId equals the gift id and the item is urgent. For example, with
            // giftId 42, an urgent item with orderId 42 is disabled, while a non-urgent one falls
            // through to the promo check.
            baseViewHolder.getView(ViewIds.imageCartButton).setEnabled(false);
            ImageView imageView3 = baseViewHolder.getView(ViewIds.imageCartButton);
            if (imageView3 != null) {
                imageView3.setColorFilter(Color.parseColor(colorsCart != null ? colorsCart.getInactiveFontColorButton() : null), PorterDuff.Mode.SRC_IN);
            }
        } else {
            // Second case: the orderId equals the selected promo id and the item is flagged as a
            // gift. Otherwise the button is enabled.
            orderId = item.getOrderId();
            if (orderId != null && orderId.longValue() == promoIdRef.element && item.isGift()) {
                baseViewHolder.getView(ViewIds.imageCartButton).setEnabled(false);
                ImageView imageView5 = baseViewHolder.getView(ViewIds.imageCartButton);
                if (imageView5 != null) {
                    imageView5.setColorFilter(Color.parseColor(colorsCart != null ? colorsCart.getInactiveFontColorButton() : null), PorterDuff.Mode.SRC_IN);
                }
            } else {
                // The button is enabled and re-tinted explicitly because RecyclerView reuses view
                // holders, so a row that was disabled before must be reset here.
                baseViewHolder.getView(ViewIds.imageCartButton).setEnabled(true);
                ImageView imageView7 = baseViewHolder.getView(ViewIds.imageCartButton);
                if (imageView7 != null) {
                    imageView7.setColorFilter(Color.parseColor(cart != null ? cart.getBackgroundButtonCheck() : null), PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    @Override
    public void removeAt(int i) {
        super.removeAt(i);
    }

    /**
     * Affects only rows bound after this call. Rows already on screen keep their colours until
     * they are rebound.
     */
    public final void setCommonSettings(ConfigurationResponse.CommonSettings commonSettings) {
        this.commonSettings = commonSettings;
    }
}
