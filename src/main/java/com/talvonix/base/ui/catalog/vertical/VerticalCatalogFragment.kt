/*
 * Shows the catalog as one vertical list with section tabs above it. Each row can change its cart
 * quantity or favorite state, and the list can carry cashback and promo headers. initViews asks
 * the presenter to load items and wires the adapter, event-bus subscriptions and the address
 * button. The presenter answers through showItems and setSectionTabs. Tapping a tab scrolls the
 * list to that section, and scrolling selects the tab of the visible section. Every cart change
 * calls the presenter and posts the amount (price × step) with an add/remove flag on eventBus.
 */
package com.talvonix.base.ui.catalog.vertical

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.base.view.BaseFragment
import com.talvonix.base.ui.cashback.CashbackActivity
import com.talvonix.base.ui.city.SelectCityActivity
import com.talvonix.base.ui.main.MainActivity
import com.talvonix.base.ui.mode.ModeSelectActivity
import com.talvonix.base.ui.modificators.PositionActionListener
import com.talvonix.base.util.CashbackRefreshEvent
import com.talvonix.base.util.CatalogRefreshEvent
import com.talvonix.base.util.LabelsHolder
import com.talvonix.base.util.ValueWithFlag
import com.talvonix.base.util2.ObservableSchedulers
import com.talvonix.base.util2.RxEventBus
import com.talvonix.base.util2.ifNotNull
import com.google.android.material.tabs.TabLayout

import common.view.extensions.onClick as click
import common.view.extensions.hide
import common.view.extensions.show

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_catalog.*
import kotlinx.android.synthetic.main.layout_cashback_header.view.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Moxy view for VerticalCatalogPresenter. It also serves as the PositionActionListener for
 * modifier actions and as the click listener of each tab view.
 */
class VerticalCatalogFragment : BaseFragment(),
    VerticalCatalogView,
    PositionActionListener,
    TabLayout.OnTabSelectedListener,
    View.OnClickListener {

    /**
     * Holds the catalog rows plus optional header views and an empty view; row click positions
     * used below index into its data.
     */
    @Inject
    lateinit var adapter: VerticalCatalogAdapter

    /**
     * Assigned in initViews; the scroll listener set up in showItems reads it to find the visible
     * rows.
     */
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Used only for CatalogRefreshEvent and CashbackRefreshEvent; label filters and cart amounts
     * go through eventBus instead.
     */
    @Inject
    lateinit var mRxEventBus: RxEventBus

    /**
     * Inflated in initViews and installed as the adapter's empty view, whose footerEmptyText is
     * recolored and filled in later.
     */
    private var footerView: View? = null
    /**
     * Reassigned for every tab in setSectionTabs, so after that call it refers to the last tab's
     * title view.
     */
    private var tabTitleView: TextView? = null
    /**
     * Kept so setupCashbackHeader can remove the previous header from the adapter before inflating
     * a new one.
     */
    private var cashbackView: View? = null
    /**
     * Kept so setupPromo can remove the previous promo header before adding a new one.
     */
    var promoView: View? = null

    @InjectPresenter
    lateinit var presenter: VerticalCatalogPresenter

    /**
     * Moxy takes the presenter from this method, so it binds whatever instance the presenter field
     * holds at that moment.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    companion object {
        fun newInstance(): VerticalCatalogFragment {
            return VerticalCatalogFragment()
        }
    }

    /**
     * Adds step units under the optional parent, then posts the total for the event-bus listeners;
     * for example, price 150 and step 2 posts 300 with flag true.
     */
    override fun onIncrease(item: Positions, step: Int, parentId: Long?) {
        presenter.addToCart(item, step, parentId)
        eventBus.post(ValueWithFlag(item.price * step, true))
    }

    override fun getLayoutResId(): Int
        = R.layout.fragment_catalog

    /**
     * Recolors tabs, rows, the empty text, the progress bar and the pickup header from the
     * configuration. Each color string is handed to Color.parseColor as is.
     */
    override fun applyConfig(config: ConfigurationResponse) {
        super.applyConfig(config)
        val layout = config.commonSettings?.colorsAndroid?.menu
        val promoLayout = config.settings?.promo
        tabs.setSelectedTabIndicatorColor(Color.parseColor(layout?.colorActive))
        tabs.setBackgroundColor(Color.parseColor(layout?.backgroundMenu))
        // Tab custom views get the same menu background as the tab strip.
        for (i in 0..tabs.tabCount) {
            tabs.getTabAt(i)?.customView?.setBackgroundColor(Color.parseColor(layout?.backgroundMenu))
        }

        val itemLayout = config.commonSettings?.colors?.catalog
        val favoriteLayout = config.commonSettings?.colors?.favorites
        // Row and favorite colors are passed to the adapter, which applies them when it draws
        // rows.
        adapter.setColors(itemLayout, favoriteLayout)

        adapter.emptyLayout?.findViewById<TextView?>(R.id.footerEmptyText)?.setTextColor(
            Color.parseColor(config.commonSettings?.colors?.main?.fontColor)
        )

        val mainLayout = config.commonSettings?.colors?.main

        progress_bar.indeterminateDrawable.setColorFilter(
            Color.parseColor(mainLayout?.progressBar),
            PorterDuff.Mode.SRC_IN
        )

        // A missing pickup flag counts as off, because only an exact true passes.
        val pickupOn = config.commonSettings?.pickupModuleEnabled == true

        // The restaurant header appears only when pickup is enabled and a restaurant banner is
        // stored. With pickup set to the string "true" the title is "city, restaurant"; otherwise
        // it is the restaurant name alone.
        if (pickupOn && presenter.preferenceHelper.restaurantBanner != null) {
            val title = if (presenter.preferenceHelper.pickup != null && presenter.preferenceHelper.pickup == "true") {
                "${presenter.preferenceHelper?.currentCity?.name}, ${presenter.preferenceHelper.restaurantBanner?.name}"
            } else {
                presenter.preferenceHelper.restaurantBanner?.name
            }
            text_restaurant.text = title
            header_horizontal.show()
        } else {
            header_horizontal.hide()
        }

        // Rebuilds the cashback and promo headers so they use the newly applied configuration.
        setupCashbackHeader()

        val pickupLayout = config.commonSettings?.colorsAndroid?.pickupRestaurant
        // Without the pickup colours the header keeps the layout's
        if (pickupLayout == null) return

        // Address text, both icons, divider and header background all take their colors from the
        // pickup restaurant block.
        text_restaurant.setTextColor(Color.parseColor(pickupLayout?.adressFontColor))
        addressIcon?.setColorFilter(
            Color.parseColor(pickupLayout?.iconEditColor),
            PorterDuff.Mode.SRC_IN
        )
        addressButton?.setColorFilter(
            Color.parseColor(pickupLayout?.iconEditColor),
            PorterDuff.Mode.SRC_IN
        )
        divider?.setBackgroundColor(Color.parseColor(pickupLayout?.adressHrColor))
        header_horizontal?.setBackgroundColor(Color.parseColor(pickupLayout?.adressBackground))
    }

    /**
     * Same effect as onIncrease: adds to the cart and posts the positive amount.
     */
    override fun onAddItem(item: Positions, step: Int, parentId: Long?) {
        presenter.addToCart(item, step, parentId)
        eventBus.post(ValueWithFlag(item.price * step, true))
    }

    /**
     * Lowers the presenter's total by price × step before removing the item, then posts the same
     * amount with flag false; price 150, step 2 subtracts and posts 300.
     */
    override fun onRemove(item: Positions, step: Int, parentId: Long?) {
        presenter.decreaseTotal(item.price.times(step))
        presenter.removeFromCart(item, step, parentId)
        eventBus.post(ValueWithFlag(item.price * step, false))
    }

    /**
     * Swaps the list container and the spinner. The hide branch uses safe calls on the views, the
     * show branch does not.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            main_container.hide()
            progress_bar.show()
        } else {
            main_container?.show()
            progress_bar?.hide()
        }
    }

    /**
     * Item loading starts before the adapter is attached. Then the list, child clicks, empty view,
     * event subscriptions and address button are wired.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        presenter.loadItems()

        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        recycle_catalog_items.layoutManager = layoutManager
        recycle_catalog_items.adapter = adapter

        val layout = presenter.preferenceHelper.configuration?.commonSettings?.colors?.favorites

        // The favorites colors are read once here, so the click handler keeps tinting with them
        // even after a later applyConfig.
        object {
            var favorites: ConfigurationResponse.Favorites? = layout
        }.apply {
            // Only clicks on these row children reach the listener below.
            adapter.addChildClickViewIds(
                R.id.position_item_favorites,
                R.id.position_item_order,
                R.id.position_item_quantity,
                R.id.position_item_order_remove,
                R.id.position_item_order_add
            )
            // position indexes adapter.data directly; the row's positions field is cast to
            // Positions, and every branch edits that object in place.
            adapter.setOnItemChildClickListener { _, view, position ->
                val model = adapter.getItem(position)

                val components = model.positions as Positions

                // One tap moves the quantity by the first multiplier, for example 2 for [2, 5], or
                // by 1 when the list is empty or null.
                val quantity = components.multipliers?.let {
                    if (it.isNotEmpty()) {
                        it[0]!!.toInt()
                    } else {
                        1
                    }
                } ?: 1

                // Adapter positions are shifted by one when a header is present
                val pos = position + if (adapter.headerLayout != null) 1 else 0

                // Each branch writes the changed model back into adapter.data without notifying
                // the adapter and updates the affected views directly.
                when (view.id) {
                    // Toggles the favorite flag and icon, tinting with color when turning it off
                    // and with colorActive when turning it on, only if that color is set; the
                    // presenter stores the new state.
                    R.id.position_item_favorites -> {
                        val favoriteButton = view as ImageView
                        if (components.isFavorite) {
                            favoriteButton.apply {
                                setImageResource(R.drawable.ic_favorite_off)
                                if (favorites?.color != null)
                                this.setColorFilter(
                                    Color.parseColor(favorites?.color),
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                            components.isFavorite = false
                            model.positions = components
                            adapter.data[position] = model
                            presenter.setFavorite(components, false)
                        } else {
                            favoriteButton?.apply {
                                setImageResource(R.drawable.ic_favorite_on)
                                if (favorites?.colorActive != null)
                                this.setColorFilter(
                                    Color.parseColor(favorites?.colorActive),
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                            components.isFavorite = true
                            model.positions = components
                            adapter.data[position] = model
                            presenter.setFavorite(components, true)
                        }
                    }
                    // First order of a row: currentMulti 0 with multiplier 2 becomes 2, the count
                    // view shows 2 and 2 units go to the cart. Then the order button is hidden,
                    // leaving the quantity controls.
                    R.id.position_item_order -> {
                        val num =
                            adapter.getViewByPosition(pos, R.id.position_item_quantity) as TextView
                        components.currentMulti += quantity
                        components.isNewOrder = true
                        num.text = components.currentMulti.toString()
                        model.positions = components
                        adapter.data[position] = model

                        presenter.addToCart(components, quantity)
                        eventBus.post(
                            ValueWithFlag(
                                components.price * quantity,
                                true
                            )
                        )
                        view.hide()
                    }
                    // Does nothing once currentMulti is 0. Otherwise it lowers the count by one
                    // step, removes that many units and posts the amount with flag false. When the
                    // count reaches 0, the order button of the visible row is shown again.
                    R.id.position_item_order_remove -> {
                        val number = adapter.getViewByPosition(pos, R.id.position_item_quantity) as TextView

                        if (components.currentMulti != 0) {
                            components.currentMulti -= quantity
                            number.text = components.currentMulti.toString()
                            model.positions = components
                            adapter.data[position] = model
                            presenter.removeFromCart(components, quantity)
                            if (components.currentMulti == 0) {
                                components.isNewOrder = false
                                (recycle_catalog_items.layoutManager as LinearLayoutManager).findViewByPosition(pos)
                                    ?.findViewById<Button?>(R.id.position_item_order)
                                    ?.show()
                            }
                            eventBus.post(
                                ValueWithFlag(
                                    components.price * quantity,
                                    false
                                )
                            )
                            // The presenter's total is lowered after the event is posted, by the
                            // same price × quantity.
                            presenter.decreaseTotal(components.price * quantity)
                        }
                    }
                    // Like the order button, but the order button's visibility is left unchanged.
                    R.id.position_item_order_add -> {
                        val num =
                            adapter.getViewByPosition(pos, R.id.position_item_quantity) as TextView

                        components.currentMulti += quantity
                        components.isNewOrder = true
                        num.text = components.currentMulti.toString()
                        model.positions = components
                        adapter.data[position] = model

                        presenter.addToCart(components, quantity)
                        eventBus.post(
                            ValueWithFlag(
                                components.price * quantity,
                                true
                            )
                        )
                    }
                }
            }
        }

        // Detaches the current empty layout from its parent before a fresh footer is installed as
        // the empty view.
        if (adapter.emptyLayout != null && adapter.emptyLayout?.parent != null) {
            (adapter.emptyLayout?.parent as ViewGroup).removeView(adapter.emptyLayout)
        }

        footerView = LayoutInflater.from(fragmentContext).inflate(R.layout.layout_footer, null)
        adapter.setEmptyView(footerView!!)
        // Registers this fragment with the adapter as its modificatorsListener, the
        // PositionActionListener methods above.
        adapter.modificatorsListener = this

        // A LabelsHolder with null labels reloads the whole catalog; otherwise items are loaded
        // for those labels. Errors are only printed.
        disposables.add(
            eventBus.observe(LabelsHolder::class.java)
                .subscribe({
                    if (it.labels == null) {
                        presenter.loadItems()
                    } else {
                        presenter.loadItemsByLabels(it.labels)
                    }

                }, Throwable::printStackTrace)
        )

        // Delivered on the main thread; rebuilds the cashback header, then reloads the items.
        disposables.add(mRxEventBus.observe(CatalogRefreshEvent::class.java)
            .compose(ObservableSchedulers.ioToMainTransformer())
            .subscribe {
                setupCashbackHeader()

                presenter.loadItems()
            })

        // When the configuration has exactly one city, ModeSelectActivity opens whatever the
        // pickup setting is. Otherwise SelectCityActivity opens with PICKUP_ROUTE true only when
        // pickup is the string "true".
        addressButton.click {
            if (presenter.preferenceHelper.pickup != null && presenter.preferenceHelper.pickup == "true") {
                if (presenter.preferenceHelper.configuration != null) {
                    if (presenter.preferenceHelper.configuration?.cities?.size == 1) {
                        openActivity(ModeSelectActivity::class.java) {}
                        return@click
                    }
                }
                openActivity(SelectCityActivity::class.java) {
                    putExtra(
                        "PICKUP_ROUTE",
                        true
                    )
                }
            } else {
                if (presenter.preferenceHelper.configuration != null) {
                    if (presenter.preferenceHelper.configuration?.cities?.size == 1) {
                        openActivity(ModeSelectActivity::class.java) {}
                        return@click
                    }
                }
                openActivity(SelectCityActivity::class.java) {
                    putExtra(
                        "PICKUP_ROUTE",
                        false
                    )
                }
            }
        }

        // A cashback refresh rebuilds only the headers and leaves the items as they are.
        disposables.add(
            mRxEventBus.observe(CashbackRefreshEvent::class.java)
                .compose(ObservableSchedulers.ioToMainTransformer())
                .subscribe {
                    setupCashbackHeader()
                }
        )
    }

    /**
     * Replaces the rows, asks a MainActivity host to update its filter icon, and sets the empty
     * message when the list is empty.
     */
    override fun showItems(positions: List<CatalogItem>) {

        adapter.setList(positions)
        (activity as? MainActivity)?.updateFilterIcon()

        if (positions.isEmpty()) {
            adapter.emptyLayout?.findViewById<TextView?>(R.id.footerEmptyText)?.run {
                setText(R.string.empty_list_message)
            }
        }
        // Keeps the selected tab in line with the section of the rows on screen while the list
        // scrolls.
        recycle_catalog_items.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Scrolling down follows the last visible row, scrolling up the first. One is
            // subtracted for a header and the result is clamped at 0, so with a header a visible
            // index of 5 reads data[4].
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                if (adapter.data.size == 0) return
                if (dy > 0) {
                    val last = (layoutManager.findLastVisibleItemPosition() - if (adapter.headerLayout != null) 1 else 0).coerceAtLeast(0)
                    // Skips indexes past the data, for example when the empty view or footer is
                    // the last visible item.
                    if (last >= adapter.data.size) return

                    val item = adapter.getItem(last)
                    item?.let {
                        selectTabByTitle(it.section)
                    }
                } else {
                    val first = (layoutManager.findFirstVisibleItemPosition() - if (adapter.headerLayout != null) 1 else 0).coerceAtLeast(0)
                    // Only an index equal to the data size is skipped here.
                    if (first == adapter.data.size) return

                    val item = adapter.getItem(first)
                    item?.let { selectTabByTitle(it.section) }
                }
            }
        })
    }

    /**
     * Tab selection is driven by onClick on each tab view and by scrolling, so these callbacks do
     * nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Reads the title from the clicked tab's sectionTitle view, selects that tab and scrolls so
     * the section's first row sits at the top. With a header, a section at data index 7 scrolls to
     * adapter position 8.
     */
    override fun onClick(view: View?) {
        val tabTitle = view?.findViewById<TextView?>(R.id.sectionTitle)?.text.toString()
        selectTabByTitle(tabTitle)

        (recycle_catalog_items.layoutManager as LinearLayoutManager).run {
            if (adapter.headerLayout == null) {
                scrollToPositionWithOffset(
                    presenter.findSectionPosition(tabTitle, adapter.data),
                    0
                )
            } else {
                scrollToPositionWithOffset(
                    presenter.findSectionPosition(tabTitle, adapter.data) + 1,
                    0
                )
            }
        }

    }

    /**
     * Rebuilds every tab from the titles: each custom view is inflated from layout_tab, colored
     * with the menu font color and given this fragment as its click listener. The strip is then
     * scrolled back to its start.
     */
    override fun setSectionTabs(sectionTitles: List<String>) {
        sectionTitles.run {
            tabs.removeAllTabs()
            val colors =
                presenter.preferenceHelper.configuration?.commonSettings?.colorsAndroid?.menu
            forEachIndexed { _, item ->
                val tab = tabs.newTab()
                tabTitleView =
                    LayoutInflater.from(fragmentContext).inflate(R.layout.layout_tab, null, false)
                            as TextView?
                tabTitleView?.text = item
                tabTitleView?.setTextColor(Color.parseColor(colors?.fontColorMenu))

                tab.setCustomView(tabTitleView)
                tabs.addTab(tab)
                tab.view.setOnClickListener(this@VerticalCatalogFragment)
            }

            tabs.scrollTo(0, 0)
        }
    }

    /**
     * Selects only when the index differs from the current tab, so a selection that already
     * matches is not repeated. getTabAt returns null for an index outside the tabs, and nothing
     * happens then.
     */
    private fun selectTabByTitle(tabTitle: String) {
        val index = presenter.findTabIndex(tabTitle, tabs)
        if (tabs.selectedTabPosition != index) {
            tabs.getTabAt(index)?.let {
                it.select()
            }
        }
    }

    /**
     * Requires a stored configuration. It removes the old cashback header, inflates and colors a
     * new one, and makes both containers open CashbackActivity. It inserts the header at index 0
     * only when cashback is enabled; otherwise the view is built but never added.
     */
    private fun setupCashbackHeader() {

        val config = presenter.preferenceHelper.configuration!!

        val layout =
            config.commonSettings?.colorsAndroid?.cashback

        cashbackView?.let {
            adapter.removeHeaderView(it)
            adapter.notifyDataSetChanged()
        }

        cashbackView =
            LayoutInflater.from(activity).inflate(R.layout.layout_cashback_header, null, false)

        cashbackView?.ifNotNull { view ->
            val cashback_not_logged = view.cashback_not_logged
            val cashback_logged = view.cashback_logged

            val containerCashbackLogged = view.containerCashbackLogged
            val container_cashback_not_logged = view.container_cashback_not_logged

            view.cashbackBackground.setBackgroundColor(Color.parseColor(layout?.backgroundNav))

            view.cashbackIcon.setColorFilter(
                Color.parseColor(layout?.iconColorBonus),
                PorterDuff.Mode.SRC_IN
            )
            view.cashbackIconInfo.setColorFilter(
                Color.parseColor(layout?.iconColorInfo),
                PorterDuff.Mode.SRC_IN
            )

            cashback_not_logged.setTextColor(Color.parseColor(layout?.fontColorBonus))
            cashback_logged.setTextColor(Color.parseColor(layout?.fontColorBonus))

            containerCashbackLogged.click {
                openActivity(CashbackActivity::class.java) {}
            }

            container_cashback_not_logged.click {
                openActivity(CashbackActivity::class.java) {}
            }

            // Signed-in user: the percent fills cashback_format (5 gives "5%") and the bonus count
            // follows the prefix in the other text.
            if (config.settings?.cashback != null && config.settings?.cashback!!.isEnabled && presenter.preferenceHelper.currentUser != null) {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

                // END gravity aligns the percent container to the end of its FrameLayout parent.
                params.gravity = Gravity.END

                cashback_not_logged.text =
                    getString(
                        R.string.cashback_format,
                        "${presenter.preferenceHelper.currentUser?.cashbackPercent}%"
                    )

                cashback_logged.text = "\u00d7 ${presenter.preferenceHelper.currentUser?.bonuses}"

                container_cashback_not_logged.layoutParams = params

                adapter.addHeaderView(view, 0)
            }

            // Guest: zero cashback text and a zero bonus count, still shown at index 0.
            if (config.settings?.cashback != null && config.settings?.cashback!!.isEnabled && presenter.preferenceHelper.currentUser == null) {
                cashback_not_logged.text = getString(
                    R.string.cashback_zero
                )

                cashback_logged.text = "\u00d7 0"

                adapter.addHeaderView(view, 0)
            }
        }

        // The promo is rebuilt after the cashback header, so it lands after it in the header
        // order.
        setupPromo(config.settings?.promo)
    }

    /**
     * Removes any previous promo header. When the promo is enabled, it inflates, fills and colors
     * a new one and appends it after the existing headers. When disabled, the old view stays
     * referenced but is not re-added.
     */
    private fun setupPromo(promo: ConfigurationResponse.Promo?) {

        promoView?.ifNotNull {
            adapter.removeHeaderView(it)
            adapter.notifyDataSetChanged()
        }

        if (promo?.enabled == true) {
            promoView =
                LayoutInflater.from(activity).inflate(R.layout.layout_promo, null, false)

            promoView?.findViewById<TextView?>(R.id.promoText)?.text = promo.text

            promoView?.findViewById<TextView?>(R.id.promoText)
                ?.setTextColor(Color.parseColor(promo.colors?.font))

            // The icon URL is the API base URL with the promo's icon path appended.
            com.bumptech.glide.Glide.with(appContext).load(ApiConfig.baseUrl + promo.icon)
                .into(promoView?.findViewById<ImageView?>(R.id.promoIcon)!!)

            promoView?.findViewById<ImageView?>(R.id.promoIcon)
                ?.setColorFilter(
                    Color.parseColor(promo.colors?.icon),
                    PorterDuff.Mode.SRC_IN
                )

            promoView?.findViewById<ImageView?>(R.id.promoIconArrow)
                ?.setColorFilter(
                    Color.parseColor(promo.colors?.rightArrow),
                    PorterDuff.Mode.SRC_IN
                )

            promoView?.findViewById<CardView?>(R.id.promoCard)
                ?.setCardBackgroundColor(
                    Color.parseColor(promo.colors?.background)
                )

            // The click handler is set only when an action exists, and it passes that action to
            // the hosting MainActivity.
            promo.action.ifNotNull {
                promoView?.click {
                    (activity as MainActivity).openPromocodeFragment(promo.action)
                }
            }

            // Inserting at headerLayoutCount places the promo after the cashback header when one
            // was added.
            adapter.addHeaderView(promoView!!, adapter.headerLayoutCount)
        }
    }

}
