/*
 * Binds one favorite position per row, with its name, texts, quantity, favorite icon, image, price
 * line and a nested list of modifications, all colored from a configuration color scheme. The host
 * sets catalog and favorites through setColorScheme and may set modificatorsListener; convert
 * reads both on every bind. Each bind builds a fresh PositionAdapter for the modifications and
 * shows it either inline or in an expandable section, depending on the configured maximum. Taps on
 * a modification's add, plus or minus controls change that modification's currentMulti in place
 * and report the change, with the parent position id, to modificatorsListener.
 */
package com.talvonix.base.ui.favorite

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ViewIds
import com.talvonix.base.ApiConfig
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.modificators.PositionActionListener
import com.talvonix.base.ui.modificators.PositionAdapter
import com.talvonix.base.util.storage.AppPreferences
import com.talvonix.base.util2.formatPrice
import common.view.extensions.hide as gone
import common.view.extensions.isVisible
import common.view.extensions.onClick
import common.view.extensions.show as visible
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * BaseQuickAdapter calls convert for each Positions item to fill a row inflated from
 * LayoutIds.itemFavoritePosition.
 */
class FavoritePositionsAdapter(private val preferencesHelper: AppPreferences)
    : BaseQuickAdapter<Positions, BaseViewHolder>(LayoutIds.itemFavoritePosition){
    /**
     * Color strings for row text, buttons and icons; convert parses several of them without a null
     * check, so setColorScheme is expected to run before rows are bound.
     */
    private var catalog: ConfigurationResponse.Catalog? = null
    /**
     * Only its non-null colors are applied, so the icon keeps its own tint when these are missing.
     */
    private var favorites: ConfigurationResponse.Favorites? = null
    /**
     * Gets onIncrease, onRemove and onAddItem with the modification, the step and the parent
     * position id.
     */
    var modificatorsListener: PositionActionListener? = null

    override fun convert(helper: BaseViewHolder, item: Positions) {
        with(helper) {
            setText(ViewIds.nameText, item.name)
                .setVisible(ViewIds.infoText, item.info != null)
                .setText(ViewIds.infoText, item.info)
                .setText(ViewIds.quantityText, item.currentMulti.toString())
                .setImageResource(ViewIds.favoriteIcon, if (item.isFavorite) DrawableIds.ic_favorite_active else DrawableIds.ic_favorite_inactive)
                .setVisible(ViewIds.descriptionText, item.description != null)
                .setText(ViewIds.descriptionText, item.description)
        }
        // The active or inactive color is picked to match the drawable chosen above from
        // isFavorite.
        if(item.isFavorite){
            if (favorites?.colorActive != null)
            helper.getView<ImageView>(ViewIds.favoriteIcon)
                ?.setColorFilter(
                    Color.parseColor(favorites?.colorActive),
                    PorterDuff.Mode.SRC_IN
                )
        } else {
            if (favorites?.color != null)
            helper.getView<ImageView>(ViewIds.favoriteIcon)
                ?.setColorFilter(
                    Color.parseColor(favorites?.color),
                    PorterDuff.Mode.SRC_IN
                )
        }
        helper.getView<TextView>(ViewIds.nameText)
            .setTextColor(Color.parseColor(catalog?.fontColorName))
        helper.getView<TextView>(ViewIds.descriptionText)
            .setTextColor(Color.parseColor(catalog?.fontColorDesc))
        helper.getView<TextView>(ViewIds.infoText)
            .setTextColor(Color.parseColor(catalog?.fontColorInfo))
        helper.getView<TextView>(ViewIds.quantityText)
            .setTextColor(Color.parseColor(catalog?.fontColorQuantity))
        helper.getView<Button>(ViewIds.addButton)
            .setTextColor(Color.parseColor(catalog?.fontColorButton))
        helper.getView<ImageView>(ViewIds.plusIcon)?.setColorFilter(
            Color.parseColor(catalog?.backgroundButtonCheck),
            PorterDuff.Mode.SRC_IN
        )
        helper.getView<ImageView>(ViewIds.minusIcon)?.setColorFilter(
            Color.parseColor(catalog?.backgroundButtonCheck),
            PorterDuff.Mode.SRC_IN
        )
        helper.getView<TextView>(ViewIds.multiplierText)
            .setTextColor(Color.parseColor(catalog?.fontColorMod))
        helper.getView<TextView>(ViewIds.priceFromText)
            .setTextColor(Color.parseColor(catalog?.fontColorPriceFrom))

        // The button gets a GradientDrawable filled with backgroundButton and given a 2-pixel
        // border in borderButton.
        val buttonGradient = ContextCompat.getDrawable(context, DrawableIds.buttonBackground) as GradientDrawable
        buttonGradient.setColor(Color.parseColor(catalog?.backgroundButton))
        buttonGradient.setStroke(2, Color.parseColor(catalog?.borderButton))

        helper.getView<Button>(ViewIds.addButton).background = buttonGradient

        // When the item is marked isNewOrder, the add button is hidden.
        if(item.isNewOrder)
            helper.getView<View>(ViewIds.addButton).gone()
        else
            helper.getView<View>(ViewIds.addButton).visible()
        if(item.hasMods())
            helper.getView<View>(ViewIds.modsMarker).gone()
        else
            helper.getView<View>(ViewIds.modsMarker).visible()

        // Only the first multiplier is used; with multipliers [3, 5] and price 100 the text holds
        // count 3 and price times count, 300; with no multipliers the text is empty.
        var sum = ""
        val mull = item.multipliers
        if (mull != null && !mull.isEmpty()) {
            var count: Int
            count = mull[0].toInt()
            sum = "(" + count + " шт. - " + item.price * count + " р.)"
        }

        helper.getView<TextView>(ViewIds.multiplierText).text = sum
        var string: SpannableString
        val locale = preferencesHelper.configuration?.commonSettings?.locale
        // A non-zero oldPrice puts the old price before the current one.
        if (item.oldPrice != 0f) {
            string = SpannableString(
                item.oldPrice.formatPrice() + " " + item.price.formatPrice()
                        + " " + locale?.currency
            )
            // The strike runs from 0 to the first space, covering the old price text; bold runs
            // from that space to the end. For "150 120 X" the strike covers indices 0–3 and bold
            // covers 3–9.
            string.setSpan(
                StrikethroughSpan(),
                0,
                string.indexOf(" "),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                StyleSpan(Typeface.BOLD),
                string.indexOf(" "),
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            helper.setText(ViewIds.priceText, string)
        } else {
            // Without an old price, the whole price and currency text is bold.
            string = SpannableString(
                item.price.formatPrice() + " " + locale?.currency
            )
            string.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            helper.setText(ViewIds.priceText, string)
        }

        helper.getView<TextView>(ViewIds.priceText)
            .setTextColor(Color.parseColor(catalog?.fontColorCost))

        // The image path is appended to ApiConfig.baseUrl before Glide loads it into the row.
        Glide.with(context)
            .load(ApiConfig.baseUrl + item.image)
            .into(helper.getView<ImageView>(ViewIds.positionImage))

        // Compared with the number of modifications below to choose the inline list or the
        // expandable section.
        val maxMods: Int? =
            preferencesHelper.configuration?.commonSettings?.maxModificationsNumber

        val recyclerView = helper.getView<RecyclerView>(ViewIds.modsRecycler)
        val arrow = helper.getView<ImageView>(ViewIds.arrowIcon)
        arrow?.setColorFilter(
            Color.parseColor(catalog?.fontColorPriceCursor),
            PorterDuff.Mode.SRC_IN
        )


        // A new adapter is made on every bind, so modification rows never carry state from an
        // earlier item in a recycled row.
        val adapter = PositionAdapter()
        adapter.catalog = catalog
        adapter.locale = preferencesHelper.configuration?.commonSettings?.locale

        recyclerView.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter

        val labelMods = helper.getView<LinearLayout>(ViewIds.modsLabel)
        val expandableMods = helper.getView<ExpandableLayout>(ViewIds.modsExpandable)

        if(item.modifications?.isNotEmpty()!!){

            // "От" is followed by the lowest modification price and the currency.
            val minPrice = item.modifications?.minByOrNull { position-> position.price }
            helper.setText(ViewIds.priceFromText, "От ${minPrice?.price?.formatPrice()} ${locale?.currency}")
            // The rotation resets instantly so a recycled row does not keep an earlier item's
            // arrow angle.
            arrow.animate().rotation(0f).setDuration(0).start()
            // The arrow turns to -180 while the section opens and back to 0 while it closes, over
            // 350 ms, then the section toggles.
            labelMods.onClick {
                if (expandableMods.isExpanded) {
                    arrow.animate().rotation(0f).setDuration(350).start()
                } else {
                    arrow.animate().rotation(-180f).setDuration(350).start()
                }
                expandableMods.toggle()
            }

            val modRecyclerView = helper.getView<RecyclerView>(ViewIds.expandedModsRecycler)
            // Long modification lists go into the collapsible section instead of the inline list
            if (item.modifications?.size!! > maxMods!!) {
                modRecyclerView.layoutManager = LinearLayoutManager(context)
                modRecyclerView.isNestedScrollingEnabled = false
                // The same adapter instance goes to whichever list is shown.
                modRecyclerView.adapter = adapter

                labelMods.visible()
                expandableMods.expand()

                recyclerView.gone()
            } else {
                labelMods.gone()
                expandableMods.collapse()
                recyclerView.visible()

            }
            // Child clicks are enabled only for these four ids inside modification rows.
            adapter.setList(item.modifications)
            adapter.addChildClickViewIds(
                ViewIds.addButton,
                ViewIds.quantityText,
                ViewIds.minusIcon,
                ViewIds.plusIcon
            )

            adapter.setOnItemChildClickListener { _, view, position1 ->
                val mod = adapter.getItem(position1)
                // Quantity changes by the smallest multiplier, or by one when none is set
                var modStep = 1
                if (mod!!.multipliers != null && !mod!!.multipliers!!.isEmpty()) {
                    // The sort happens in place on the modification's own list; [5, 2, 10] becomes
                    // [2, 5, 10], giving step 2.
                    mod!!.multipliers!!.sort()
                    modStep = mod!!.multipliers!![0].toInt()
                }

                // The visible list is used so findViewByPosition below looks in the rows actually
                // shown.
                val modRecyclerViewAdapter = if (recyclerView.isVisible()) {
                    recyclerView
                } else {
                    modRecyclerView
                }

                when (view.id) {
                    // Adding raises currentMulti by the step, shows the new count, writes mod back
                    // to the adapter data and reports it through onIncrease.
                    ViewIds.addButton -> {
                        val modCurrentMulti =
                            adapter.getViewByPosition(position1, ViewIds.quantityText) as TextView
                        mod!!.currentMulti = mod!!.currentMulti + modStep
                        modCurrentMulti.text = mod!!.currentMulti.toString()
                        adapter.data[position1] = mod
                        modificatorsListener?.onIncrease(mod, modStep, item.id)
                        // The add button is hidden after the first add; the minus branch shows it
                        // again when the count returns to zero.
                        view.gone()
                    }
                    ViewIds.minusIcon -> {
                        val modCurrentMulti =
                            adapter.getViewByPosition(position1, ViewIds.quantityText) as TextView
                        // A count of zero is left as is, so minus at zero changes nothing and
                        // reports nothing.
                        if (mod!!.currentMulti != 0) {
                            mod!!.currentMulti = mod!!.currentMulti - modStep
                            modCurrentMulti.text = mod!!.currentMulti.toString()
                            adapter.data[position1] = mod
                            // With currentMulti 2 and step 2, one minus tap gives 0 and the row's
                            // add button is shown again.
                            if (mod!!.currentMulti == 0) {
                                val manager =
                                    modRecyclerViewAdapter.layoutManager as LinearLayoutManager
                                val plus: View? = manager.findViewByPosition(position1)

                                if (plus != null) {
                                    val show =
                                        plus.findViewById<Button>(ViewIds.addButton)
                                    if (show != null) {
                                        show.visible()
                                    }
                                }
                            }
                            modificatorsListener?.onRemove(mod, modStep, item.id)
                        }
                    }
                    // Plus works like add but reports through onAddItem and leaves the add button
                    // as it is.
                    ViewIds.plusIcon -> {
                        val modCurrentMulti =
                            adapter.getViewByPosition(position1, ViewIds.quantityText) as TextView
                        mod!!.currentMulti = mod!!.currentMulti + modStep
                        modCurrentMulti.text = mod!!.currentMulti.toString()
                        adapter.data[position1] = mod
                        modificatorsListener?.onAddItem(mod, modStep, item.id)
                    }
                }
            }
        } else {
            // Items without modifications hide the label and collapse the section.
            labelMods.gone()
            expandableMods.collapse()
        }
    }

    /**
     * Replaces both schemes; rows bound after this call use the new colors.
     */
    fun setColorScheme(catalog: ConfigurationResponse.Catalog?, favorites: ConfigurationResponse.Favorites? ){
        this.catalog = catalog
        this.favorites = favorites
    }
}
