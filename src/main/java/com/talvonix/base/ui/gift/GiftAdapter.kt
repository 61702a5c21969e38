/*
 * Binds a sectioned gift list in which header rows show headerText and gift rows show the name,
 * info, description, image, a cost label and add and remove buttons. The activity must call
 * setBalance and setColors before rows are bound, because convert reads both fields. convert
 * compares the balance with the gift's value to choose the active or inactive button style. It
 * also checks the gift stored in AppPreferences to decide how the remove button is marked.
 */
package com.talvonix.base.ui.gift

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ViewIds
import com.talvonix.base.ApiConfig
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.util.storage.AppPreferences
import com.talvonix.base.util2.ifNotNull
import common.view.extensions.markSelected
import common.view.extensions.markUnselected

/**
 * Takes the header layout, the gift row layout and no starting data. The list comes later through
 * setList.
 */
class GiftAdapter(
    private val preferencesHelper: AppPreferences
) : BaseSectionQuickAdapter<GiftListItem, BaseViewHolder>(
    LayoutIds.itemGiftHeader,
    LayoutIds.itemGift,
    null
) {

    /**
     * Until setBalance is called, only gifts whose value is 0 or less count as affordable.
     */
    private var balance: Float = 0f
    private var colors: ConfigurationResponse.Colors? = null

    fun setBalance(balance: Float) {
        this.balance = balance
    }

    fun setColors(colors: ConfigurationResponse.Colors?) {
        this.colors = colors
    }

    /**
     * Runs for every gift row, including recycled rows, so each style is set again on every bind.
     */
    override fun convert(helper: BaseViewHolder, item: GiftListItem) {
        val gift = item.positions


        // Info and description are hidden when null, so empty views take no visible space.
        helper.setText(ViewIds.textGiftName, gift.name)
            .setVisible(ViewIds.textGiftInfo, gift.info != null)
            .setText(ViewIds.textGiftInfo, gift.info)
            .setVisible(ViewIds.textItemDescription, gift.description != null)
            .setText(ViewIds.textItemDescription, gift.description)

        val catalogColors = colors?.catalog
        val giftColors = colors?.gift

        val btnAddGift = helper.getView<Button>(ViewIds.buttonAddGift)
        val btnRemoveGift = helper.getView<Button>(ViewIds.buttonRemoveGift)

        // Worked case: with balance 150, a gift of value 100 gets the active style and one of
        // value 200 gets the inactive style. A null value throws.
        if (balance >= gift.value!!) {
            btnAddGift.isClickable = true
            helper.getView<Button>(ViewIds.buttonAddGift).setTextColor(
                Color.parseColor(
                    giftColors?.fontColorButton
                )
            )
            btnRemoveGift.setTextColor(
                Color.parseColor(
                    giftColors?.fontColorButton
                )
            )
            // mutate() lets the colour and stroke changes stay on this drawable and not spread to
            // other drawables loaded from the same resource. The same instance is then set on both
            // buttons.
            val background = context.run {
                ContextCompat.getDrawable(
                    this,
                    DrawableIds.giftButtonShape
                )!!.mutate() as GradientDrawable
            }
                .apply {
                    setColor(
                        Color.parseColor(
                            giftColors?.backgroundButton
                        )
                    )
                    // The stroke width is 2 pixels.
                    setStroke(
                        2,
                        Color.parseColor(
                            giftColors?.borderButton
                        )
                    )
                }
            helper.getView<Button>(ViewIds.buttonAddGift).background = background
            btnRemoveGift.background = background
        } else {
            btnAddGift.isClickable = false
            helper.getView<Button>(ViewIds.buttonAddGift).setTextColor(
                Color.parseColor(
                    giftColors?.fontColorButtonInactive
                )
            )
            val background = (ContextCompat.getDrawable(
                context,
                DrawableIds.giftButtonShape
            )!!.mutate() as GradientDrawable)
                .apply {
                    setColor(
                        Color.parseColor(
                            giftColors?.backgroundButtonInactive
                        )
                    )
                    setStroke(
                        2,
                        Color.parseColor(
                            giftColors?.borderButtonInactive
                        )
                    )
                }
            helper.getView<Button>(ViewIds.buttonAddGift).background = background
        }

        // Marks the remove button depending on whether this gift is the one stored in preferences
        preferencesHelper.giftPositions.ifNotNull {
            // Matching by id lets a stored copy of the gift count as this row.
            if (gift.id == it.id) {
                markSelected(btnRemoveGift)
            } else {
                markUnselected(btnRemoveGift)
            }
        }

        // The cost label always shows "0" followed by the currency from the stored configuration.
        // If the configuration or the currency is missing, the Kotlin template writes "0 null".
        SpannableString("0 ${preferencesHelper.configuration?.commonSettings?.locale?.currency}").apply {
            // The span runs from 0 to length, so the whole label, currency included, is bold.
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(ViewIds.textGiftCost, this)
        }

        helper.getView<ImageView>(ViewIds.imageGift)
            .apply {
                // The relative image path is joined to ApiConfig.baseUrl with nothing added
                // between them, so any separator must already be in one of the two parts.
                Glide.with(context)
                    .load(ApiConfig.baseUrl + gift.image)
                    .into(this)
            }


        // Text colours come from the catalog colours, not the gift colours used for the buttons.
        helper.getView<TextView>(ViewIds.textGiftName)
            .setTextColor(
                Color.parseColor(
                    catalogColors?.fontColorName
                )
            )
        helper.getView<TextView>(ViewIds.textItemDescription)
            .setTextColor(
                Color.parseColor(
                    catalogColors?.fontColorDesc
                )
            )
        helper.getView<TextView>(ViewIds.textGiftInfo)
            .setTextColor(
                Color.parseColor(
                    catalogColors?.fontColorInfo
                )
            )
        helper.getView<TextView>(ViewIds.textGiftCost)
            .setTextColor(
                Color.parseColor(
                    catalogColors?.fontColorCost
                )
            )
    }

    /**
     * Header text takes the same catalog name colour as the gift names, so sections match their
     * rows.
     */
    override fun convertHeader(helper: BaseViewHolder, item: GiftListItem) {
        helper.setText(ViewIds.textSectionHeader, item.headerText)
            .getView<TextView>(
                ViewIds.textSectionHeader
            )
            ?.setTextColor(
                Color.parseColor(
                    colors?.catalog?.fontColorName
                )
            )
    }
}
