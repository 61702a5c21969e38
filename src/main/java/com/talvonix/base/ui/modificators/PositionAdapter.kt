/*
 * Binds each Positions item into an item_position row: the quantity, a price line with optional
 * struck-through old price, text and icon colors from the catalog settings, and the add button's
 * background and visibility. The locale and catalog fields are set from outside and read on every
 * bind, so a change to them only shows on rows bound after it. Every color goes through
 * Color.parseColor on a catalog string, and the button work runs inside a try block whose failures
 * are only printed.
 */
package com.talvonix.base.ui.modificators

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ViewIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.util2.formatPrice
import common.view.extensions.hide as gone
import common.view.extensions.show as visible

class PositionAdapter : BaseQuickAdapter<Positions, BaseViewHolder>(LayoutIds.item_position) {
    /**
     * Supplies the currency text appended after every price in both price branches.
     */
    var locale: ConfigurationResponse.Locale? = null
    /**
     * Source of all color strings used in convert; read on each bind.
     */
    var catalog: ConfigurationResponse.Catalog? = null

    override fun convert(helper: BaseViewHolder, item: Positions) {
        helper.setText(ViewIds.text_quantity, item.currentMulti.toString())
        // An oldPrice of exactly zero means there is no previous price, so only the current price
        // is shown.
        if (item.oldPrice != 0f) {
            val price =
                SpannableString(formatPrice(item.oldPrice) + " " + formatPrice(item.price) + " " + locale?.currency)
            // Old price is struck through, the rest is bold
            price.setSpan(StrikethroughSpan(), 0, price.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Bold starts at the first space, so it covers the separator, the new price and the
            // currency; the old price must format without spaces or the strike ends early.
            // Example: if formatPrice gives "120" and "99", the strike covers "120" (indexes 0 to
            // 3) and bold covers the rest.
            price.setSpan(
                StyleSpan(Typeface.BOLD),
                price.indexOf(" "),
                price.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            helper.setText(ViewIds.text_price, price)
        } else {
            val price = SpannableString(formatPrice(item.price) + " " + locale?.currency)
            price.setSpan(StyleSpan(Typeface.BOLD), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(ViewIds.text_price, price)
        }
        helper.getView<TextView>(ViewIds.text_modifier).setTextColor(Color.parseColor(catalog?.fontColorMod))
        helper.getView<TextView>(ViewIds.text_quantity).setTextColor(Color.parseColor(catalog?.fontColorQuantity))
        helper.getView<ImageView>(ViewIds.image_check_on)?.setColorFilter(Color.parseColor(catalog?.backgroundButtonCheck), PorterDuff.Mode.SRC_IN)
        helper.getView<ImageView>(ViewIds.image_check_off)?.setColorFilter(Color.parseColor(catalog?.backgroundButtonCheck), PorterDuff.Mode.SRC_IN)
        helper.getView<TextView>(ViewIds.text_price).setTextColor(Color.parseColor(catalog?.fontColorCost))
        helper.getView<Button>(ViewIds.button_add).setTextColor(Color.parseColor(catalog?.fontColorButton))
        // If anything in this block throws, the remaining steps are skipped and the exception is
        // only printed, so the modifier text and button visibility keep whatever the view held
        // before.
        try {
            val dr = ContextCompat.getDrawable(
                context,
                DrawableIds.button_background
            ) as GradientDrawable
            dr.setColor(Color.parseColor(catalog?.backgroundButton))
            // Stroke width is 2 pixels, colored with the catalog's border color.
            dr.setStroke(2, Color.parseColor(catalog?.borderButton))
            helper.getView<Button>(ViewIds.button_add).background = dr
            helper.getView<TextView>(ViewIds.text_modifier).text = "(${item.modName})"
            // Positions flagged as a new order get no add button; all others show it.
            if (item.isNewOrder) {
                helper.getView<Button>(ViewIds.button_add).gone()
            } else {
                helper.getView<Button>(ViewIds.button_add).visible()
            }
        } catch (ex:Exception) {
            ex.printStackTrace()
        }
    }

}
