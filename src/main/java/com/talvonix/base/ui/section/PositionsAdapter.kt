/*
 * Binds each Positions entry into the position_item row: texts, the favourite icon, colours from
 * the stored catalog and favourites settings, the price with an optional struck-through old price,
 * and a remote image loaded with Glide. For items with modifications it builds a nested
 * PositionAdapter and shows it either inline or inside an expandable panel, depending on the
 * configured maximum. It turns order, add and remove taps on the nested rows into quantity changes
 * and reports them through modificatorListener. setCatalogAndFavorites should run before rows are
 * bound, since every bind reads its colours from those settings.
 */
package com.talvonix.base.ui.section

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
import com.talvonix.base.R
import com.talvonix.base.ApiConfig
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.util2.formatPrice
import com.talvonix.base.ui.modificators.PositionActionListener
import com.talvonix.base.ui.modificators.PositionAdapter
import com.talvonix.base.util.storage.AppPreferences

import net.cachapa.expandablelayout.ExpandableLayout

import common.view.extensions.hide
import common.view.extensions.isVisible
import common.view.extensions.onClick
import common.view.extensions.show

/**
 * Takes AppPreferences so that each bind can read the current configuration's locale and its
 * maximum modification count; the row layout is fixed to position_item.
 */
class PositionsAdapter constructor(private val preferencesHelper: AppPreferences)
    : BaseQuickAdapter<Positions, BaseViewHolder>(R.layout.position_item) {

    /**
     * Receives onIncrease, onAddItem and onRemove from the nested modification lists, each with
     * the modification, the step it changed by and the parent item's id; when null, quantities
     * still change on screen but nothing is reported.
     */
    var modificatorListener: PositionActionListener? = null

    /**
     * Colour settings read by convert; both stay null until setCatalogAndFavorites runs.
     */
    private var catalog: ConfigurationResponse.Catalog? = null
    private var favorites: ConfigurationResponse.Favorites? = null

    /**
     * Only stores the values, so rows already on screen keep their old colours until they are
     * bound again.
     */
    fun setCatalogAndFavorites(catalog: ConfigurationResponse.Catalog?, favorites: ConfigurationResponse.Favorites?) {
        this.catalog = catalog
        this.favorites = favorites
    }

    // Привязка данных позиции к разметке элемента
    override fun convert(helper: BaseViewHolder, item: Positions) {
        // Подставляем имя товара
        helper.setText(R.id.position_item_name, item.name)
            .setVisible(R.id.position_item_description, item.info != null)
            .setText(R.id.position_item_description, item.info)
            .setText(R.id.position_item_quantity, item.currentMulti.toString())
            .setImageResource(
                R.id.position_item_favorites, if (item.isFavorite) {
                    R.drawable.ic_favorite_active
                } else {
                    R.drawable.ic_favorite_inactive
                }
            )
            .setVisible(R.id.position_item_additional_description, item.description != null)
            .setText(R.id.position_item_additional_description, item.description)

        // The tint is applied only when the matching colour is set; SRC_IN recolours the icon's
        // drawn pixels to that single colour.
        if (item.isFavorite) {
            if (favorites?.colorActive != null)
            helper.getView<ImageView>(R.id.position_item_favorites)?.setColorFilter(Color.parseColor(favorites?.colorActive), PorterDuff.Mode.SRC_IN)
        } else {
            if (favorites?.color != null)
            helper.getView<ImageView>(R.id.position_item_favorites)?.setColorFilter(Color.parseColor(favorites?.color), PorterDuff.Mode.SRC_IN)
        }

        helper.getView<TextView>(R.id.position_item_name)
            .setTextColor(Color.parseColor(catalog?.fontColorName))

        helper.getView<TextView>(R.id.position_item_additional_description)
            .setTextColor(Color.parseColor(catalog?.fontColorDesc))

        helper.getView<TextView>(R.id.position_item_description)
            .setTextColor(Color.parseColor(catalog?.fontColorInfo))

        helper.getView<TextView>(R.id.position_item_quantity)
            .setTextColor(Color.parseColor(catalog?.fontColorQuantity))

        helper.getView<Button>(R.id.position_item_order)
            .setTextColor(Color.parseColor(catalog?.fontColorButton))

        // The add and remove icons share one tint colour.
        helper.getView<ImageView>(R.id.position_item_order_add)?.setColorFilter(Color.parseColor(catalog?.backgroundButtonCheck), PorterDuff.Mode.SRC_IN)
        helper.getView<ImageView>(R.id.position_item_order_remove)?.setColorFilter(Color.parseColor(catalog?.backgroundButtonCheck), PorterDuff.Mode.SRC_IN)

        helper.getView<TextView>(R.id.position_item_multiplier_amount)
            .setTextColor(Color.parseColor(catalog?.fontColorMod))

        helper.getView<TextView>(R.id.position_item_price_from)
            .setTextColor(Color.parseColor(catalog?.fontColorPriceFrom))

        // The order button background is loaded and recoloured on each bind, with a 2 px border in
        // the catalog border colour.
        val orderButtonDrawable = ContextCompat.getDrawable(context, R.drawable.position_item_order_button) as GradientDrawable
        orderButtonDrawable.setColor(Color.parseColor(catalog?.backgroundButton))
        orderButtonDrawable.setStroke(2, Color.parseColor(catalog?.borderButton))
        helper.getView<Button>(R.id.position_item_order).background = orderButtonDrawable

        // New orders get no order button on the parent row.
        if (item.isNewOrder) { // Если заказ новый
            hide(helper.getView<View>(R.id.position_item_order))
        } else {
            show(helper.getView<View>(R.id.position_item_order))
        }

        // Определение логики модификаторов, при наличии
        if (item.hasMods()) {
            hide(helper.getView<View>(R.id.position_modificator_framelayout))
        } else {
            show(helper.getView<View>(R.id.position_modificator_framelayout))
        }

        // Shows the first multiplier and the price of that many units; for example, multipliers
        // [3] and price 50 give a quantity of 3 and a total of 150. A null or empty list leaves
        // the text empty, so a recycled row does not keep old text.
        var multiplerText = ""
        item.multipliers?.let {
            if (it.isNotEmpty()) {
                multiplerText = "(${it[0]!!.toInt()} шт. - ${item.price * it[0]!!.toInt()} р.)"
            }
        }
        helper.getView<TextView>(R.id.position_item_multiplier_amount).text = multiplerText

        // Configuration is read from preferences on each bind, so locale and limits follow
        // whatever is stored at that moment.
        val currentConfig = preferencesHelper.configuration
        val locale = currentConfig?.commonSettings?.locale

        // With an old price, the text is old price, new price and currency, separated by spaces;
        // for example, "120 100 cur" splits at index 3, striking "120" and bolding " 100 cur". The
        // split relies on the formatted old price containing no space.
        if (item.oldPrice != 0f) {
            val oldPriceText = "${formatPrice(item.oldPrice)} ${formatPrice(item.price)} ${locale?.currency}"
            val spannablePriceText = SpannableString(oldPriceText)
            spannablePriceText.apply {
                setSpan(StrikethroughSpan(), 0, oldPriceText.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), oldPriceText.indexOf(" "), oldPriceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            helper.setText(R.id.position_item_price, spannablePriceText)
        } else {
            // Without an old price (0), the whole price and currency are bold.
            val priceText = "${formatPrice(item.price)} ${locale?.currency}"
            val spannablePriceText = SpannableString(priceText)
            spannablePriceText.setSpan(StyleSpan(Typeface.BOLD), 0, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.position_item_price, spannablePriceText)
        }

        helper.getView<TextView>(R.id.position_item_price).setTextColor(Color.parseColor(catalog?.fontColorCost))

        // The image path is appended to the API base URL.
        val iv = helper.getView<ImageView>(R.id.position_item_image)
        Glide
            .with(context)
            .load(ApiConfig.baseUrl + item.image)
            .into(iv)

        // Modification counts above this value switch the row to the expandable panel; it is used
        // with !! below, so it must be present whenever an item has modifications.
        val maxModifications = preferencesHelper.configuration?.commonSettings?.maxModificationsNumber

        val modificationRecyclerView = helper.getView<RecyclerView>(R.id.modificationRecyclerView)
        val expandArrow = helper.getView<ImageView>(R.id.position_item_expand_arrow)
        expandArrow?.setColorFilter(Color.parseColor(catalog?.fontColorPriceCursor), PorterDuff.Mode.SRC_IN)
        // A new nested adapter is created on each bind, so a recycled row never keeps the previous
        // item's modifications or click listener.
        val adapter = PositionAdapter();
        adapter.catalog = catalog
        adapter.locale = (preferencesHelper.configuration?.commonSettings?.locale)

        val linearLayoutManager = LinearLayoutManager(context)
        modificationRecyclerView.layoutManager = linearLayoutManager
        // Turning nested scrolling off leaves scrolling to the parent list.
        modificationRecyclerView.isNestedScrollingEnabled = false
        modificationRecyclerView.adapter = adapter

        val previewLayout = helper.getView<LinearLayout>(R.id.position_modification_preview)
        var expandedLayout = helper.getView<ExpandableLayout>(R.id.position_modification_expand)

        // Items with at least one modification get a starting price and a list; the check expects
        // the list not to be null.
        if (item.modifications?.isNotEmpty()!!) {

            // The cheapest modification supplies the starting price shown after the "От" prefix.
            val minModel = item.modifications?.minByOrNull { it.price }

            helper.setText(R.id.position_item_price_from, "От ${minModel?.price?.let { formatPrice(it) }} ${locale?.currency}")
            // The arrow is reset instantly, since a recycled row may still be rotated.
            expandArrow.animate().rotation(0f).setDuration(0).start()
            // Выпадение меню на экран
            previewLayout.onClick {
                // The arrow turns to -180 while the panel opens and back to 0 while it closes,
                // over 350 ms, before toggle flips the state.
                if (expandedLayout.isExpanded) {
                    expandArrow.animate().rotation(0f).setDuration(350).start()
                } else {
                    expandArrow.animate().rotation(-180f).setDuration(350).start()
                }
                expandedLayout.toggle()
            }

            val modificationExpandRecyclerView = helper.getView<RecyclerView>(R.id.modificationRecyclerViewExpand)

            // For example, with a maximum of 3 and 5 modifications, the list goes into the
            // expandable panel, which is shown open under the preview header. With 3 or fewer, the
            // list shows inline and the panel is collapsed; the expand list gets the adapter only
            // in the first case.
            if (item.modifications?.size!! > maxModifications!!) {
                val linearLayoutManager = LinearLayoutManager(context)
                modificationExpandRecyclerView.layoutManager = linearLayoutManager
                modificationExpandRecyclerView.isNestedScrollingEnabled = false
                modificationExpandRecyclerView.adapter = adapter
                show(previewLayout)
                expandedLayout.expand()
                hide(modificationRecyclerView)
            } else {
                hide(previewLayout)
                expandedLayout.collapse()
                show(modificationRecyclerView)
            }
            // Data is set after the list choice; the child click ids let the nested adapter route
            // taps on these views to the listener below.
            adapter.setNewData(item.modifications)
            adapter.addChildClickViewIds(
                        R.id.position_item_order,
                        R.id.position_item_quantity,
                        R.id.position_item_order_remove,
                        R.id.position_item_order_add)
            adapter.setOnItemChildClickListener { _, view, position ->

                // Берём данные по текущему модификатору
                val positionModel = adapter.getItem(position)
                // Должны получить минимальное количество
                // Если данных нет или список пустой, то применяем значение по умаолчанию
                var currentMulti = 1
                // The step is the smallest multiplier, defaulting to 1; sort() reorders the
                // modification's own list in place, so for example [5, 2] becomes [2, 5] and the
                // step is 2.
                positionModel.multipliers?.let {
                    if (it.isNotEmpty()) {
                        it.sort() // Значения должны быть в порядке возрастания и первое
                        // будет минимальным
                        currentMulti = it[0]!!.toInt()
                    }
                }

                // Row views are looked up in whichever of the two lists is currently visible.
                val recyclerViewInUse = if (isVisible(modificationRecyclerView)) modificationRecyclerView else modificationExpandRecyclerView
                when (view.id) {
                    // Order adds one step and writes the quantity text directly instead of
                    // rebinding. It then reports onIncrease with the parent id and hides the
                    // tapped button.
                    R.id.position_item_order -> {
                        val currentQuantityView = adapter.getViewByPosition(position, R.id.position_item_quantity) as TextView
                        positionModel.currentMulti += currentMulti
                        currentQuantityView.text = positionModel.currentMulti.toString()
                        adapter.data[position] = positionModel
                        modificatorListener?.onIncrease(positionModel, currentMulti, item.id)
                        // Кнопка заказа скрывается после добавления
                        hide(view)
                    }
                    // Nothing happens at zero. For example, with step 2 the quantity goes from 4
                    // to 2 and then to 0; at 0 that row's order button is shown again before
                    // onRemove is reported.
                    R.id.position_item_order_remove -> {
                        // Получаем текущее количество выбранного товара после добавления модификаторов
                        val currentQuantityView = adapter.getViewByPosition(position, R.id.position_item_quantity) as TextView
                        // Обновляем количество
                        if (positionModel.currentMulti != 0) {
                            positionModel.currentMulti -= currentMulti
                            currentQuantityView.text = positionModel.currentMulti.toString()
                            // После обновления значения, обновляем этот элемент в списке
                            adapter.data[position] = positionModel

                            if (positionModel.currentMulti == 0) {
                                // Получаем вьюшку элемента через LinearLayoutManager
                                // и снова показываем кнопку заказа
                                val v = (recyclerViewInUse.layoutManager as LinearLayoutManager).findViewByPosition(position);
                                v?.findViewById<Button>(R.id.position_item_order)?.let { show(it) }
                            }
                            modificatorListener?.onRemove(positionModel, currentMulti, item.id)
                        }
                    }
                    // Add makes the same increase as order but reports onAddItem and leaves the
                    // button's visibility unchanged.
                    R.id.position_item_order_add -> {
                        // Должны получить текущее количество
                        val currentQuantityView = adapter.getViewByPosition(position, R.id.position_item_quantity) as TextView
                        // Должны напрямую обновить его
                        positionModel.currentMulti += currentMulti
                        // Обновляем свойство элемента в списке
                        currentQuantityView.text = positionModel.currentMulti.toString()
                        adapter.data[position] = positionModel
                        modificatorListener?.onAddItem(positionModel, currentMulti, item.id)
                    }
                }
            }
        } else {
            // With no modifications, the preview and the panel are hidden, and the inline list
            // keeps its empty adapter.
            hide(previewLayout)
            expandedLayout.collapse()
        }

    }
}
