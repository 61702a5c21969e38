/*
 * Shows a vertical catalog list with a promo banner, a pickup/restaurant header and a cashback
 * header, all styled from the server configuration. The presenter loads sections and calls back
 * into showCatalog and setLoading. onConfigLoaded builds the promo and header views, passes
 * colours and locale to the adapter and calls updateCashbackBlock. Tapping a position stores its
 * count view and position in the presenter, then opens the details screen. When that screen
 * returns OK, onActivityResult reads the stored view back to show the new count. Bus events
 * rebuild the cashback header, reload the catalog, or both.
 */
package com.talvonix.base.ui.catalog.horizontal

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvonix.base.LayoutIds
import com.talvonix.base.DrawableIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.ViewIds
import com.talvonix.base.ApiConfig
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.base.view.BaseFragment
import com.talvonix.base.ui.cashback.CashbackActivity
import com.talvonix.base.ui.catalog.details.PositionDetailsActivity
import com.talvonix.base.ui.city.SelectCityActivity
import com.talvonix.base.ui.main.MainActivity
import com.talvonix.base.ui.mode.ModeSelectActivity
import com.talvonix.base.util.CashbackRefreshEvent
import com.talvonix.base.util.CatalogRefreshEvent
import com.talvonix.base.util.PositionCountChangedEvent
import com.talvonix.base.util2.ObservableSchedulers
import com.talvonix.base.util2.RxEventBus
import com.talvonix.base.util2.ifNotNull
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import common.view.extensions.hide
import common.view.extensions.onClick as setOnClick
import common.view.extensions.show

/**
 * Acts as the view for HorizontalCatalogPresenter; it holds no catalog data itself and only
 * forwards clicks and renders what the presenter supplies.
 */
class HorizontalCatalogFragment : BaseFragment(), HorizontalCatalogView {
    lateinit var layoutManager: LinearLayoutManager
    private var footerView: View? = null
    /**
     * Must be assigned before onConfigLoaded or initViews run, because both read and configure it
     * directly.
     */
    lateinit var adapter: HorizontalCatalogAdapter
    /**
     * Must be assigned before initViews, which subscribes to it for refresh events.
     */
    lateinit var mRxEventBus: RxEventBus


    @InjectPresenter
    lateinit var presenter: HorizontalCatalogPresenter

    /**
     * Gives Moxy the instance already held in the presenter field instead of building a new one.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    override fun getLayoutResId(): Int {
        return LayoutIds.fragment_horizontal_catalog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onConfigLoaded(config: ConfigurationResponse) {
        super.onConfigLoaded(config)
        val promoItem = config.settings?.promo
        // Detaches the adapter's current header from its parent, so it no longer stays in a layout
        // once updateCashbackBlock installs a freshly inflated header.
        if (adapter.headerLayout  != null && adapter.headerLayout!!.parent != null) {
            val parent = adapter.headerLayout!!.parent as ViewGroup
            parent.removeView(adapter.headerLayout)
        }
        // The promo banner is built only when the configuration explicitly enables it; a null
        // promo counts as disabled.
        if (promoItem?.enabled == true) {
            val itemPromo =
                LayoutInflater.from(activity).inflate(LayoutIds.item_promo, null, false)
            itemPromo?.findViewById<TextView>(ViewIds.promo_text)?.text = promoItem.text
            itemPromo?.findViewById<TextView>(ViewIds.promo_text)?.setTextColor(Color.parseColor(promoItem.colors?.font))
            Glide.with(appContext).load(ApiConfig.baseUrl + promoItem.icon)
                .into(itemPromo?.findViewById<ImageView>(ViewIds.promo_icon)!!)
            itemPromo?.findViewById<ImageView>(ViewIds.promo_icon)?.setColorFilter(Color.parseColor(promoItem.colors?.icon), PorterDuff.Mode.SRC_IN)
            itemPromo?.findViewById<ImageView>(ViewIds.promo_price_icon)?.setColorFilter(Color.parseColor(promoItem.colors?.rightArrow), PorterDuff.Mode.SRC_IN)
            itemPromo?.findViewById<CardView>(ViewIds.promo_card)?.setCardBackgroundColor(Color.parseColor(promoItem.colors?.background))

            // The banner becomes clickable only when the promo has an action; the click casts the
            // host to MainActivity, so this fragment expects to live there.
            promoItem.action.ifNotNull {
                itemPromo?.let {
                    itemPromo.setOnClick {
                        (activity as MainActivity).openPromocodeFragment(promoItem.action)
                    }
                }
            }
            // Index 0 puts the banner above everything else already inside container_content.
            requireView().findViewById<LinearLayout>(ViewIds.container_content).addView(itemPromo, 0)
        }
        // The restaurant header is shown only if the pickup module is on and a restaurant banner
        // is stored. In pickup mode (stored flag equal to the string "true") the text joins city
        // and restaurant, e.g. "Springfield, Central"; otherwise it is the restaurant name alone.
        if (config.commonSettings?.pickupModuleEnabled == true) {
            if (presenter.preferenceHelper.getRestaurantBanner() != null) {
                if (presenter.preferenceHelper.getPickup() != null && presenter.preferenceHelper.getPickup().equals("true")) {
                    requireView().findViewById<TextView>(ViewIds.text_restaurant).text =
                        presenter.preferenceHelper?.getCurrentCity()?.name + ", " + presenter.preferenceHelper.getRestaurantBanner()?.name
                } else {
                    requireView().findViewById<TextView>(ViewIds.text_restaurant).text = presenter.preferenceHelper.getRestaurantBanner()?.name
                }
                requireView().findViewById<RelativeLayout>(ViewIds.header).show()
            } else {
                requireView().findViewById<RelativeLayout>(ViewIds.header).hide()
            }
        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.header).hide()
        }


        adapter.catalog = config.commonSettings?.colors?.catalog
        // Locale comes from the stored configuration, not from the config argument passed in.
        adapter.locale =
            presenter.preferenceHelper.getConfiguration()?.commonSettings?.locale
        adapter.emptyLayout?.findViewById<TextView>(ViewIds.text_empty)
            ?.setTextColor(Color.parseColor(config.commonSettings?.colors?.main?.fontColorHead))
        // let is called without a safe call, so this block runs even when main is null; color may
        // then be null inside it.
        config.commonSettings?.colors?.main.let { color ->
            requireView().findViewById<ProgressBar>(ViewIds.progress_bar).indeterminateDrawable.setColorFilter(
                Color.parseColor(color?.progressBar),
                PorterDuff.Mode.SRC_IN
            )
            // The divider drawable is cast to GradientDrawable, so the resource must be a shape
            // drawable.
            val drawable =
                ContextCompat.getDrawable(requireActivity(), DrawableIds.divider) as GradientDrawable
            val itemDecoration = DividerItemDecoration(activity, LinearLayoutManager.VERTICAL)
            itemDecoration.setDrawable(drawable)
            requireView().findViewById<RecyclerView>(ViewIds.recycle_catalog_items).addItemDecoration(itemDecoration)
        }
        updateCashbackBlock()
        // apply also runs when pickupRestaurant is null, which is why every colour read inside
        // uses this?.
        config.commonSettings?.colorsAndroid?.pickupRestaurant.apply {
            requireView().findViewById<TextView>(ViewIds.text_restaurant)
                .setTextColor(Color.parseColor(this?.adressFontColor))
            requireView().findViewById<AppCompatImageView>(ViewIds.icon_edit)
                ?.setColorFilter(Color.parseColor(this?.iconEditColor), PorterDuff.Mode.SRC_IN)
            requireView().findViewById<AppCompatImageView>(ViewIds.icon_change_address)
                ?.setColorFilter(Color.parseColor(this?.iconEditColor), PorterDuff.Mode.SRC_IN)
            requireView().findViewById<View>(ViewIds.address_divider)
                ?.setBackgroundColor(Color.parseColor(this?.adressHrColor))
            requireView().findViewById<RelativeLayout>(ViewIds.header)
                ?.setBackgroundColor(Color.parseColor(this?.adressBackground))
        }
    }

    /**
     * Inflates a new cashback header on each call, colours it from the stored configuration and
     * wires both containers to open CashbackActivity. The header reaches the adapter only when
     * cashback is enabled; otherwise the adapter keeps whatever header it had. The stored
     * configuration must be present, or the first line throws.
     */
    private fun updateCashbackBlock() {
        val config = presenter.preferenceHelper.getConfiguration()!!
        val cashback = config.commonSettings?.colorsAndroid?.cashback
        val headerView = LayoutInflater.from(activity).inflate(LayoutIds.item_cashback, null, false)
        val cashbackTextView = headerView.findViewById<TextView>(ViewIds.cashback_not_logged)
        val walletTextView = headerView.findViewById<TextView>(ViewIds.cashback_logged)
        val linearLayoutCashback = headerView.findViewById<LinearLayout>(ViewIds.container_cashback)
        val linearLayoutWallet = headerView.findViewById<LinearLayout>(ViewIds.container_cashback_not_logged)
        headerView.findViewById<FrameLayout>(ViewIds.cashback_background).setBackgroundColor(Color.parseColor(cashback?.backgroundNav))
        headerView.findViewById<ImageView>(ViewIds.icon_bonus).setColorFilter(Color.parseColor(cashback?.iconColorBonus), PorterDuff.Mode.SRC_IN)
        headerView.findViewById<ImageView>(ViewIds.icon_info).setColorFilter(Color.parseColor(cashback?.iconColorInfo), PorterDuff.Mode.SRC_IN)
        cashbackTextView.setTextColor(Color.parseColor(cashback?.fontColorBonus))
        walletTextView.setTextColor(Color.parseColor(cashback?.fontColorBonus))
        linearLayoutCashback.setOnClick {
            startActivity(Intent(activity!!, CashbackActivity::class.java).also(GroupIntentFiller))
        }
        linearLayoutWallet.setOnClick {
            startActivity(Intent(activity!!, CashbackActivity::class.java).also(HeaderIntentFiller))
        }
        // Logged-in case. The percent is formatted into a string resource, e.g. cashbackPercent 5
        // becomes the argument "5%", and the balance reads "× 120" for 120 bonuses.
        if (config.settings?.cashback != null && config.settings?.cashback?.isEnabled!! && presenter.preferenceHelper.getCurrentUser() != null) {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // END gravity pushes the wallet block to the trailing edge of its FrameLayout in this
            // branch only.
            layoutParams.gravity = Gravity.END
            cashbackTextView.text = getString(ResourceIds.cashback_percent, presenter.preferenceHelper.getCurrentUser()?.cashbackPercent.toString() + "%")
            walletTextView.text = "" + "× " + presenter.preferenceHelper.getCurrentUser()?.bonuses
            linearLayoutWallet.layoutParams = layoutParams
            adapter.setHeaderView(headerView)
        }
        // Logged-out case: a fixed prompt and a zero balance, with the default layout parameters.
        if (config.settings?.cashback != null && config.settings?.cashback?.isEnabled!! && presenter.preferenceHelper.getCurrentUser() == null) {
            cashbackTextView.text = getString(ResourceIds.cashback_not_logged)
            walletTextView.text = "× 0"
            adapter.setHeaderView(headerView)
        }
    }

    /**
     * Content and spinner are mutually exclusive: showing one always hides the other.
     */
    override fun setLoading(show: Boolean) {
        if (show) {
            requireView().findViewById<NestedScrollView>(ViewIds.nested_content).hide()
            requireView().findViewById<ProgressBar>(ViewIds.progress_bar).show()
        } else {
            requireView().findViewById<NestedScrollView>(ViewIds.nested_content).show()
            requireView().findViewById<ProgressBar>(ViewIds.progress_bar).hide()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // Loading starts before the RecyclerView is wired. Results arrive later through
        // showCatalog, which needs adapter and not the layout manager.
        presenter.loadCatalog()

        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(ViewIds.recycle_catalog_items).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(ViewIds.recycle_catalog_items).adapter = adapter
        requireView().findViewById<RecyclerView>(ViewIds.recycle_catalog_items).isNestedScrollingEnabled = false
        // Stores the tapped row's count TextView and position in the presenter first, because
        // onActivityResult needs both after PositionDetailsActivity returns.
        adapter.listener = object : HorizontalCatalogAdapter.OnPositionClickListener {
            override fun onPositionClick(section: CatalogSection, position: Positions, pos: Int, positionCount: TextView) {
                presenter.setCountView(positionCount)
                presenter.setPosition(position)
                // 2000 is the request code checked in onActivityResult
                startActivityForResult(
                    Intent(activity!!, PositionDetailsActivity::class.java).also(PositionIdIntentFiller(position)),
                    2000
                )
            }
        }
        // Detaches any previous empty layout from its parent before a new footer is set as the
        // empty view.
        if (adapter.emptyLayout  != null && adapter.emptyLayout!!.parent != null) {
            val parent = adapter.emptyLayout!!.parent as ViewGroup
            parent.removeView(adapter.emptyLayout)
        }
        footerView = LayoutInflater.from(baseActivity).inflate(LayoutIds.layout_footer, null)
        adapter.setEmptyView(footerView!!)
        // Both subscriptions go into disposables and are switched to the main thread, since their
        // handlers touch views. A catalog refresh rebuilds the cashback header and reloads the
        // list.
        disposables.add(
            mRxEventBus.observe(
                CatalogRefreshEvent::class.java
            )
                .compose(ObservableSchedulers.ioToMainTransformer<CatalogRefreshEvent>())
                .subscribe { f ->
                    updateCashbackBlock()
                    presenter.loadCatalog()
                })
        // A cashback refresh only rebuilds the header; the list is left as it is.
        disposables.add(
            mRxEventBus.observe(
                CashbackRefreshEvent::class.java
            )
                .compose(ObservableSchedulers.ioToMainTransformer<CashbackRefreshEvent>())
                .subscribe { f ->
                    updateCashbackBlock()
                })
        // Picks the next screen from two inputs. With exactly one configured city it opens
        // ModeSelectActivity, otherwise SelectCityActivity. The pickup flag ("true" or anything
        // else) picks which intent filler supplies the extras.
        requireView().findViewById<AppCompatImageView>(ViewIds.icon_change_address).setOnClick {
            val config = presenter.preferenceHelper.getConfiguration()
            if (presenter.preferenceHelper.getPickup() != null && presenter.preferenceHelper.getPickup().equals("true")) {
                if (config != null && config.cities?.size == 1) {
                    startActivity(Intent(activity!!, ModeSelectActivity::class.java).also(OpenAddressIntentFiller))
                } else {
                    startActivity(Intent(activity!!, SelectCityActivity::class.java).also(PickupIntentFiller))
                }
            } else {
                if (config != null && config.cities?.size == 1) {
                    startActivity(Intent(activity!!, ModeSelectActivity::class.java).also(NoExtrasIntentFiller))
                } else {
                    startActivity(Intent(activity!!, SelectCityActivity::class.java).also(DeliveryIntentFiller))
                }
            }
        }

    }


    /**
     * The list is always replaced first. The empty-catalog text is set only for an empty result,
     * e.g. zero sections.
     */
    override fun showCatalog(positions: List<CatalogSection>) {
        adapter.setList(positions)
        if (positions.isEmpty()) {
            adapter.emptyLayout?.findViewById<TextView>(ViewIds.text_empty)?.setText(ResourceIds.catalog_empty)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the details request code 2000 with RESULT_OK is handled; a cancelled details screen
        // leaves the row unchanged.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            presenter.loadPositionById()
            // Writes the position's currentMulti into the count view saved at click time, e.g. 3
            // shows "3", then makes the view visible.
            presenter.getCountView()?.text = presenter.getPosition()?.currentMulti.toString()
            presenter.getCountView()?.show()
            // Notifies other listeners on eventBus that a position count changed.
            eventBus.post(PositionCountChangedEvent())
        }
    }

    companion object {
        /**
         * Takes no arguments, so all state comes from injection, the presenter and the stored
         * configuration.
         */
        fun newInstance() =
            HorizontalCatalogFragment()
    }
}
