/*
 * Binds a sectioned catalog list, with title header rows and product rows whose text, price, icon
 * and button colors come from configuration set through setColors. Each product row builds its own
 * PositionAdapter for the product's modifications. That list is shown either inline or inside an
 * expandable panel, depending on a configured maximum. Taps on a modification's add, plus and
 * minus buttons change its quantity by a step taken from its multipliers. They write the new count
 * straight into the bound view, keep the adapter's data in step and report the change to
 * modificatorsListener with the parent product id.
 */
package com.talvonix.base.ui.catalog.vertical

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.SparseBooleanArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonix.base.ApiConfig
import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ViewIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse.Catalog
import com.talvonix.base.data.model.remote.response.ConfigurationResponse.Favorites
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.modificators.PositionActionListener
import com.talvonix.base.ui.modificators.PositionAdapter
import com.talvonix.base.util.storage.AppPreferences
import com.talvonix.base.util2.formatPrice

import net.cachapa.expandablelayout.ExpandableLayout

import common.view.extensions.onClick
import common.view.extensions.hide
import common.view.extensions.isVisible
import common.view.extensions.show

class VerticalCatalogAdapter(
    private val preferencesHelper: AppPreferences
) : BaseSectionQuickAdapter<CatalogItem, BaseViewHolder>(
    LayoutIds.ITEM_CATALOG_SECTION_HEADER,
    LayoutIds.ITEM_CATALOG,
    null
) {

    /**
     * Receives onIncrease, onRemove and onAddItem with the modification, the step and the parent
     * product id; while null, taps only update the counters on screen.
     */
    var modificatorsListener: PositionActionListener? = null
    private val sparseBooleanArray = SparseBooleanArray()

    /**
     * Both configs stay null until setColors is called, and every bind reads its colors from them.
     */
    private var catalogConfig: Catalog? = null
    private var favoritesConfig: Favorites? = null


    /**
     * Only stores the configs; rows already bound keep their old colors until they are bound
     * again.
     */
    fun setColors(catalog: Catalog?, favorites: Favorites?){
        this.catalogConfig = catalog
        this.favoritesConfig = favorites

    }

    override fun convert(helper: BaseViewHolder, section: CatalogItem) {

        // Each product row must carry a Positions object, or this cast throws a
        // ClassCastException.
        val item = section.positions as Positions




        helper.setText(ViewIds.ITEM_CATALOG_DESCRIPTION_UPPER, item.name)
            .setVisible(ViewIds.ITEM_CATALOG_DESCRIPTION_LOWER_INFO, item.info != null)
            .setText(ViewIds.ITEM_CATALOG_DESCRIPTION_LOWER_INFO, item.info)
            .setText(ViewIds.ITEM_CATALOG_PROGRESS_MODS_VALUE, item.currentMulti.toString())
            .setImageResource(
                ViewIds.ITEM_CATALOG_FAVS,
                if (item.isFavorite) DrawableIds.ic_header_heart_active else DrawableIds.ic_header_heart
            )
            .setVisible(
                ViewIds.ITEM_CATALOG_DESCRIPTION_LOWER_DESC,
                item.description != null
            )
            .setText(ViewIds.ITEM_CATALOG_DESCRIPTION_LOWER_DESC, item.description)

        // Without braces, the else below belongs to the inner if, so the heart is tinted active or
        // plain only when a favorites config exists.
        if (favoritesConfig != null)
        if (item.isFavorite) helper.getView<ImageView>(ViewIds.ITEM_CATALOG_FAVS)?.setColorFilter(
            Color.parseColor(
                favoritesConfig?.colorActive
            ), PorterDuff.Mode.SRC_IN);
        else helper.getView<ImageView>(ViewIds.ITEM_CATALOG_FAVS)?.setColorFilter(
            Color.parseColor(
                favoritesConfig?.color
            ), PorterDuff.Mode.SRC_IN)




        helper.getView<TextView>(ViewIds.ITEM_CATALOG_DESCRIPTION_UPPER).setTextColor(Color.parseColor(catalogConfig?.font_color_name))
        helper.getView<TextView>(ViewIds.ITEM_CATALOG_DESCRIPTION_LOWER_DESC).setTextColor(Color.parseColor(catalogConfig?.font_color_desc))
        helper.getView<TextView>(ViewIds.ITEM_CATALOG_DESCRIPTION_LOWER_INFO).setTextColor(Color.parseColor(catalogConfig?.font_color_info))
        helper.getView<TextView>(ViewIds.ITEM_CATALOG_PROGRESS_MODS_VALUE).setTextColor(Color.parseColor(catalogConfig?.font_color_quantity))
        helper.getView<Button>(ViewIds.ITEM_CATALOG_ADD_POSITION).setTextColor(Color.parseColor(catalogConfig?.fontColorButton))
        helper.getView<TextView>(ViewIds.ITEM_CATALOG_DESCRIPTION_LOWER_PRICE).setTextColor(Color.parseColor(catalogConfig?.fontColorPriceFrom))

        // The stroke width passed to setStroke is in pixels, so the border is 2 px on every screen
        // density.
        val btnBg = ContextCompat.getDrawable(context, DrawableIds.bg_button_stroke) as GradientDrawable
        btnBg.setColor(Color.parseColor(catalogConfig?.background_button))
        btnBg.setStroke(2, Color.parseColor(catalogConfig?.border_button))

        helper.getView<Button>(ViewIds.ITEM_CATALOG_ADD_POSITION).background = btnBg

        helper.getView<ImageView>(ViewIds.ITEM_CATALOG_MODS_PLUS_SUBITEM)?.setColorFilter(Color.parseColor(catalogConfig?.background_button_check), PorterDuff.Mode.SRC_IN)
        helper.getView<ImageView>(ViewIds.ITEM_CATALOG_MODS_MINUS)?.setColorFilter(Color.parseColor(catalogConfig?.background_button_check), PorterDuff.Mode.SRC_IN)

        // New-order products get no add button on the product row itself.
        if (item.isNewOrder) {
            helper.getView<View>(ViewIds.ITEM_CATALOG_ADD_POSITION).hide()
        } else {
            helper.getView<View>(ViewIds.ITEM_CATALOG_ADD_POSITION).show()
        }
        if (item.hasMods()) {
            helper.getView<View>(ViewIds.ITEM_CATALOG_NO_MODS_PANEL).hide()
        } else {
            helper.getView<View>(ViewIds.ITEM_CATALOG_NO_MODS_PANEL).show()
        }


        // The label uses the first multiplier as stored, unsorted, and shows that count and the
        // price times that count; with no multipliers the label is cleared.
        val multipliers = item.multipliers
        val multipliersString = if (!multipliers.isNullOrEmpty()) {
            "(${multipliers[0]!!.toInt()} шт. - ${item.price * multipliers[0]!!.toInt()} р.)"
        } else ""

        helper.getView<TextView>(ViewIds.ITEM_CATALOG_DESCRIPTION_LOWER_MULTIPLIER)
            .text = multipliersString

        helper.getView<TextView>(ViewIds.ITEM_CATALOG_DESCRIPTION_LOWER_MULTIPLIER).setTextColor(Color.parseColor(catalogConfig?.font_color_mod))

        val locale = preferencesHelper.configuration?.commonSettings?.locale

        // A nonzero old price shows both prices, old then new, followed by the currency.
        if (item.oldPrice != 0F) {
            val spannable = SpannableString(
                item.oldPrice.formatPrice() + " " + item.price.formatPrice() + " " + "${locale?.currency}"
            )
            // The strike runs up to the first space, so it covers exactly the old price only while
            // the formatted old price contains no space.
            spannable.setSpan(
                StrikethroughSpan(),
                0,
                spannable.indexOf(" "),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Bold starts at that same first space, covering the new price and the currency.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                spannable.indexOf(" "),
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            helper.setText(ViewIds.ITEM_CATALOG_DESCRIPTION_UPPER_PRICE, spannable)
        } else {
            val spannable = SpannableString(
                item.price.formatPrice() + " " + "${locale?.currency}"
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            helper.setText(ViewIds.ITEM_CATALOG_DESCRIPTION_UPPER_PRICE, spannable)
        }

        helper.getView<TextView>(ViewIds.ITEM_CATALOG_DESCRIPTION_UPPER_PRICE).setTextColor(Color.parseColor(catalogConfig?.font_color_cost))

        val imageView = helper.getView<ImageView>(ViewIds.ITEM_CATALOG_IMAGE)
        // The image field holds a path that is appended to the API base URL.
        Glide.with(context).load(ApiConfig.baseUrl + item.image).into(imageView)

        val maxModsCount = preferencesHelper.configuration?.commonSettings?.maxModificationsNumber

        val upperRecyclerView = helper.getView<RecyclerView>(ViewIds.ITEM_CATALOG_RECYCLERVIEW)

        val mdfArrowExpand = helper.getView<ImageView>(ViewIds.ITEM_CATALOG_EXPANDABLE_ARROW)
        mdfArrowExpand?.setColorFilter(Color.parseColor(catalogConfig?.fontColorPriceCursor), PorterDuff.Mode.SRC_IN)

        // A fresh adapter is built on every bind, and it carries the catalog colors and the locale
        // for its own rows.
        val mAdapter = PositionAdapter().apply {
            catalog = catalogConfig
            this.locale = preferencesHelper.configuration?.commonSettings?.locale
        }

        upperRecyclerView.layoutManager = LinearLayoutManager(context)
        // Turning off nested scrolling lets the inner list scroll along with the outer catalog
        // instead of on its own.
        upperRecyclerView.isNestedScrollingEnabled = false
        upperRecyclerView.adapter = mAdapter

        val buttonExpand: LinearLayout =
            helper.getView(ViewIds.ITEM_CATALOG_EXPANDABLE_BUTTON)
        val expandableLayout: ExpandableLayout =
            helper.getView(ViewIds.ITEM_CATALOG_EXPANDABLE_LAYOUT)

        // The arrow is turned to the state that will follow the toggle: 0° when an open panel
        // closes and -180° when a closed panel opens, over 350 ms.
        val buttonListener: (View) -> Unit = {
            if (expandableLayout.isExpanded) {
                mdfArrowExpand.apply {
                    animate().rotation(0f).setDuration(350).start()
                }
            } else {
                mdfArrowExpand.apply {
                    animate().rotation(-180f).setDuration(350).start()
                }
            }
            expandableLayout.toggle()
        }
        if (item.modifications?.isNotEmpty()!!) {

            // The modification with the lowest price sets the "from" price label.
            val cheapestMod = item.modifications?.minBy { m ->
                m.price
            }

            helper.setText(ViewIds.ITEM_CATALOG_DESCRIPTION_LOWER_PRICE, "От ${cheapestMod?.price?.formatPrice()} ${locale?.currency}")

            // A zero-duration rotation resets the arrow of a recycled row before the panel state
            // is decided.
            mdfArrowExpand.animate().rotation(0f).setDuration(0).start()
            buttonExpand.onClick(buttonListener)
            val lowerRecyclerView = helper.getView<RecyclerView>(
                ViewIds.ITEM_CATALOG_RECYCLERVIEW_SUBITEMS
            )

            val subItemsSize = item.modifications?.size!!

            // With a maximum of 3 and 5 modifications, the list moves into the expandable panel,
            // which starts expanded and hides the inline list. With 3 or fewer, the inline list is
            // used and the panel is collapsed.
            if (subItemsSize > maxModsCount!!) {
                lowerRecyclerView.layoutManager = LinearLayoutManager(context)
                lowerRecyclerView.isNestedScrollingEnabled = false
                lowerRecyclerView.adapter = mAdapter
                buttonExpand.show()
                expandableLayout.expand()
                upperRecyclerView.hide()
            } else {
                buttonExpand.hide()
                expandableLayout.collapse()
                upperRecyclerView.show()
            }

            mAdapter.setList(item.modifications)
            // Only these child ids reach the child click listener below.
            mAdapter.addChildClickViewIds(
                ViewIds.ITEM_CATALOG_ADD_POSITION,
                ViewIds.ITEM_CATALOG_PROGRESS_MODS_VALUE,
                ViewIds.ITEM_CATALOG_MODS_MINUS,
                ViewIds.ITEM_CATALOG_MODS_PLUS_SUBITEM

            )
            // The listener is registered on each bind, and it acts on the modification at the
            // tapped adapter position.
            mAdapter.setOnItemChildClickListener { _, view, pos ->
                val position = mAdapter.getItem(pos)

                // the counter changes by the first multiplier, or by one when there is none
                val positionMultipliers = position.multipliers
                var step = 1
                if (!positionMultipliers.isNullOrEmpty()) {
                    // The sort works in place on the modification's own list, so the step is the
                    // smallest multiplier; for example, [6, 3] becomes [3, 6] and the step is 3.
                    positionMultipliers.sort()
                    step = positionMultipliers[0]!!.toInt()
                }

                // The add button raises the count by one step, hides itself and reports the change
                // through onIncrease.
                if (view.id == ViewIds.ITEM_CATALOG_ADD_POSITION) {
                    val mdfCounter: TextView =
                        mAdapter.getViewByPosition(pos, ViewIds.ITEM_CATALOG_PROGRESS_MODS_VALUE) as TextView
                    position.currentMulti += step
                    mdfCounter.text = position.currentMulti.toString()

                    // Writing the item back keeps the adapter data matching the counter that was
                    // just drawn.
                    mAdapter.data[pos] = position
                    modificatorsListener?.onIncrease(position, step, item.id)
                    view.hide()
                }
                else if (view.id == ViewIds.ITEM_CATALOG_MODS_MINUS) {
                        val mdfCounter: TextView =
                            mAdapter.getViewByPosition(pos, ViewIds.ITEM_CATALOG_PROGRESS_MODS_VALUE) as TextView

                        // A zero count is left alone, and no removal is reported for it.
                        if (position.currentMulti != 0) {

                            position.currentMulti -= step
                            mdfCounter.text = position.currentMulti.toString()
                            mAdapter.data[pos] = position

                            // On reaching zero, the add button on that modification row is shown
                            // again so it can be re-added.
                            if (position.currentMulti == 0) {

                                // The row view is looked up in whichever list is currently
                                // visible, since the same data may be shown inline or in the
                                // panel.
                                val currentRecycler = if (upperRecyclerView.isVisible()) upperRecyclerView else lowerRecyclerView

                                val manager = currentRecycler.layoutManager as LinearLayoutManager
                                manager.findViewByPosition(pos)?.findViewById<Button>(ViewIds.ITEM_CATALOG_ADD_POSITION)?.show()
                            }
                            // onRemove is reported on every decrement, including the one that
                            // reaches zero.
                            modificatorsListener?.onRemove(position, step, item.id)

                        }

                    }
                    else if (view.id == ViewIds.ITEM_CATALOG_MODS_PLUS_SUBITEM) {
                            val mdfCounter: TextView =
                                mAdapter.getViewByPosition(pos, ViewIds.ITEM_CATALOG_PROGRESS_MODS_VALUE) as TextView

                        // The plus button raises the count like add does, but it reports through
                        // onAddItem and leaves the add button as it is.
                        position.currentMulti += step
                        mdfCounter.text = position.currentMulti.toString()
                        mAdapter.data[pos] = position
                        modificatorsListener?.onAddItem(position, step, item.id)
                    }
            }
        }
        else {

            // For products with no modifications, the panel is collapsed and its button hidden,
            // but the inline list's visibility is left unchanged.
            buttonExpand.hide()
            expandableLayout.collapse()
        }
    }

    /**
     * Header rows show only the section title, tinted with the catalog's title color.
     */
    override fun convertHeader(helper: BaseViewHolder, item: CatalogItem) {

        helper.setText(ViewIds.ITEM_CATALOG_SECTION_TITLE, item.header)
        helper.getView<TextView>(ViewIds.ITEM_CATALOG_SECTION_TITLE)?.setTextColor(Color.parseColor(catalogConfig?.fontColorTitle))

    }


}
