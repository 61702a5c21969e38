/*
 * Hosts the app's main screen: a drawer built from the items the presenter sends to
 * showStructures, and a container whose fragment changes when a drawer item is tapped or a push
 * action arrives. The basket total lives in basketSum. Changes arrive through the event bus, are
 * persisted through the presenter and are written to the toolbar text. On every resume the active
 * order panel is hidden and reloaded. A delivery order starts a main-thread Handler loop that asks
 * the presenter for courier coordinates, and that loop stops on pause, destroy, logout and cancel.
 * Login and logout come back from the presenter as showUser and showLoggedOut, which post the
 * catalog, favourites and promocode refresh events.
 */
package com.talvonix.base.ui.main

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.model.local.DeliveryInfo
import com.talvonix.base.data.model.remote.response.ActiveOrderResponse
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.Labels
import com.talvonix.base.data.model.remote.response.OrderResponse
import com.talvonix.base.data.model.remote.response.UserResponse
import com.talvonix.base.data.service.SuperdostavkaMessagingService
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.ui.cashback.CashbackActivity
import com.talvonix.base.ui.catalog.horizontal.HorizontalCatalogFragment
import com.talvonix.base.ui.catalog.vertical.VerticalCatalogFragment
import com.talvonix.base.ui.checkout.CheckoutActivity
import com.talvonix.base.ui.city.SelectCityActivity
import com.talvonix.base.ui.custom_views.LabelsBottomSheet
import com.talvonix.base.ui.custom_views.UnpaidAlertDialogBuilder
import com.talvonix.base.ui.favorite.FavoriteFragment
import com.talvonix.base.ui.login.LoginActivity
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity
import com.talvonix.base.ui.order.list.ActiveOrdersActivity
import com.talvonix.base.ui.promocode.PromocodeAndActionsFragment
import com.talvonix.base.ui.web.WebActivity
import com.talvonix.base.ui.web.WebFragment
import com.talvonix.base.util.CashbackRefreshEvent
import com.talvonix.base.util.CatalogRefreshEvent
import com.talvonix.base.util.BucketClearedEvent
import com.talvonix.base.util.PromocodesRefreshEvent
import com.talvonix.base.util.BucketUpdatedEvent
import com.talvonix.base.util.FavoritesRefreshEvent
import com.talvonix.base.util.LabelsHolder
import com.talvonix.base.util.LogoutEvent
import com.talvonix.base.util.PositionCountChangedEvent
import com.talvonix.base.util.UserHolder
import com.talvonix.base.util.UserUpdatedEvent
import com.talvonix.base.util.ValueWithFlag
import com.talvonix.base.util2.ObservableSchedulers
import com.talvonix.base.util2.formatPrice
import common.view.extensions.hide
import common.view.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The main screen: drawer with the config's sections, city and user, the section shown in the container
 * (catalog, offers, favourites, web page), the basket sum in the toolbar and the active order panel.
 */
class MainActivity : BaseActivity(), MainView {

    @InjectPresenter
    lateinit var presenter: MainPresenter

    lateinit var drawerAdapter: DrawerAdapter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Mirrors the sum shown in the toolbar: showBucketBalance overwrites it, and bus deltas adjust
     * it.
     */
    private var basketSum = 0f
    /**
     * Set by the presenter through showMultipleCities; the city text opens the city picker only
     * when this is true.
     */
    private var multipleCities = false
    private var googleMap: GoogleMap? = null
    /**
     * Created on the first valid courier position and moved after that, so the map holds a single
     * courier marker.
     */
    private var courierMarker: Marker? = null
    /**
     * Set only by showUnpaidOrder; openOrderDetails and the pay button use it to reopen the pay
     * dialog.
     */
    private var unpaidOrder: ActiveOrderResponse? = null
    private var activeOrder: ActiveOrderResponse? = null
    /**
     * Bound to the main looper, so each poll and each presenter call runs on the UI thread.
     */
    private val courierHandler = Handler(Looper.getMainLooper())
    /**
     * Non-null while a poll loop is scheduled; startCourierPolling checks it so a second loop is
     * never started.
     */
    private var courierPolling: Runnable? = null
    /** The one unpaid-order dialog on screen (pay, or pay the courier). */
    private var payDialog: AlertDialog? = null
    /** A login stored a new user: the refresh events go once [showUser] has it. */
    private var refreshOnUser = false

    /**
     * These getters call findViewById on every access rather than caching a view.
     */
    private val drawerLayout: DrawerLayout get() = findViewById(R.id.drawer_layout)
    private val orderPanel: LinearLayout get() = findViewById(R.id.layout_active_order)
    private val orderProgress: ProgressBar get() = findViewById(R.id.progress_order)
    private val cityText: TextView get() = findViewById(R.id.text_city)

    /** The push service broadcasts this when an order was canceled: the panel is hidden and reloaded. */
    private val cancelStatusReceiver = object : BroadcastReceiver() {
        // Only receives broadcasts between onResume and onPause, because that is when the receiver
        // is registered.
        override fun onReceive(context: Context?, intent: Intent?) {
            orderPanel.hide()
            stopCourierPolling()
            presenter.loadActiveOrders()
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_main

    override fun setupViews(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_view)
        setupToolbar(toolbar, null, false, R.string.default_title, "")
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar,
            R.string.main_drawer_open, R.string.main_drawer_close)
        drawerLayout.addDrawerListener(toggle)
        // syncState is called after the listener is added, so the drawer icon matches the drawer's
        // current state.
        toggle.syncState()

        val config = preferencesHelper.getConfiguration()
        val navbar = config?.commonSettings?.colorsAndroid?.navbar
        drawerAdapter.setNavbarColors(navbar)
        navbar?.headerImgUrl?.let {
            // The header image path from the configuration is relative and is prefixed with
            // ApiConfig.baseUrl.
            Glide.with(this).load(ApiConfig.baseUrl + it).into(findViewById<ImageView>(R.id.image_drawer_header))
        }
        val drawerList = findViewById<RecyclerView>(R.id.recycle_drawer)
        drawerList.layoutManager = LinearLayoutManager(this)
        drawerList.adapter = drawerAdapter
        // The clicked position indexes drawerAdapter.data, and openSection reads it from there.
        drawerAdapter.setOnItemClickListener { _, _, position -> openSection(position) }

        findViewById<Button>(R.id.button_login).setOnClickListener { presenter.routeByUserState() }
        findViewById<TextView>(R.id.text_logout).setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
            presenter.logout()
        }
        cityText.setOnClickListener {
            if (multipleCities) startActivity(Intent(this, SelectCityActivity::class.java))
        }
        findViewById<TextView>(R.id.text_basket_sum).setOnClickListener {
            startActivity(Intent(this, CheckoutActivity::class.java))
        }
        findViewById<ImageView>(R.id.image_filter).setOnClickListener { showLabelsFilter() }
        findViewById<Button>(R.id.button_pay_order).setOnClickListener { unpaidOrder?.let { showPayDialog(it) } }
        orderPanel.setOnClickListener { openOrderDetails() }
        (supportFragmentManager.findFragmentById(R.id.map_courier) as? SupportMapFragment)
            ?.getMapAsync { googleMap = it }

        observeEvents()

        presenter.renderStructures()
        presenter.loadCities()
        presenter.showUser()
        presenter.restoreBucketBalance()
        presenter.checkForceUpdate()
        presenter.loadPaymentTypes()
        // sendPushToken returns at once when no user is stored, so this call has an effect only
        // for a logged-in user.
        sendPushToken()

        // Only on a fresh start; after recreation the fragment manager restores the container's
        // fragment itself.
        if (savedInstanceState == null) {
            val action = intent.getStringExtra(SuperdostavkaMessagingService.actionKey)
            // A push action opens the offers section with that tab; otherwise the presenter's
            // activeTabIndex chooses the section.
            if (action != null) openPromocodeFragment(action) else openSection(presenter.activeTabIndex)
        }
    }

    private fun observeEvents() {
        val bus = rxEventBus
        destroyDisposables.add(bus.observe(ValueWithFlag::class.java)
            .compose(ObservableSchedulers.ioToMainTransformer<ValueWithFlag>())
            .subscribe { delta ->
                // makes sure the stored sum exists and is the one shown, then applies the change
                presenter.restoreBucketBalance()
                // A value of -1 with the flag off means the basket was cleared: the sum resets and
                // the catalog, favourites and basket are told to refresh.
                if (delta.value == -1f && !delta.isEnabled) {
                    basketSum = 0f
                    bus.post(CatalogRefreshEvent())
                    bus.post(FavoritesRefreshEvent())
                    bus.post(BucketClearedEvent())
                } else {
                    // Flag on adds the value and flag off subtracts it, floored at zero: 300 +
                    // (50, on) = 350, and 300 + (500, off) gives max(0, -200) = 0.
                    basketSum = maxOf(0f, basketSum + if (delta.isEnabled) delta.value else -delta.value)
                }
                // The new sum is persisted first, then shown, and showBucketBalance writes
                // basketSum back.
                presenter.updateBucketBalance(basketSum)
                showBucketBalance(basketSum)
            })
        destroyDisposables.add(bus.observe(UserHolder::class.java)
            .compose(ObservableSchedulers.ioToMainTransformer<UserHolder>())
            .subscribe {
                // The flag is set before updateUserInfo, so the showUser that follows posts the
                // refresh events once.
                refreshOnUser = true
                presenter.updateUserInfo()
                // Sent again here because a login makes a stored user available for the push
                // token.
                sendPushToken()
            })
        destroyDisposables.add(bus.observe(LogoutEvent::class.java)
            .compose(ObservableSchedulers.ioToMainTransformer<LogoutEvent>())
            .subscribe { showLoggedOut() })
        destroyDisposables.add(bus.observe(UserUpdatedEvent::class.java)
            .compose(ObservableSchedulers.ioToMainTransformer<UserUpdatedEvent>())
            .subscribe { presenter.showUser() })
        // A count change reloads the stored balance instead of applying a delta.
        destroyDisposables.add(bus.observe(PositionCountChangedEvent::class.java)
            .compose(ObservableSchedulers.ioToMainTransformer<PositionCountChangedEvent>())
            .subscribe { presenter.restoreBucketBalance() })
        destroyDisposables.add(bus.observe(BucketUpdatedEvent::class.java)
            .compose(ObservableSchedulers.ioToMainTransformer<BucketUpdatedEvent>())
            .subscribe { presenter.restoreBucketBalance() })
    }

    /** After a login or a logout: the catalog, favourites and promocodes reload. */
    private fun postRefreshEvents() {
        rxEventBus.post(CatalogRefreshEvent())
        rxEventBus.post(FavoritesRefreshEvent())
        rxEventBus.post(PromocodesRefreshEvent())
    }

    private fun sendPushToken() {
        if (preferencesHelper.getUser() == null) return
        // The token is fetched asynchronously, and it is sent to the presenter only when the task
        // succeeded with a non-null result.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) presenter.sendPushToken(task.result)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent delivered to the running activity with a push action switches to the offers
        // section; other new intents are ignored.
        intent?.getStringExtra(SuperdostavkaMessagingService.actionKey)?.let { openPromocodeFragment(it) }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause must stay paired, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        registerReceiver(cancelStatusReceiver, IntentFilter(SuperdostavkaMessagingService.receiveCancelStatusAction))
        // The panel stays hidden until loadActiveOrders answers through one of the
        // showActiveOrder, showUnpaidOrder or showActiveOrders callbacks.
        orderPanel.hide()
        presenter.restoreBucketBalance()
        presenter.loadActiveOrders()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(cancelStatusReceiver)
        // Polling stops while the screen is paused; the next showActiveOrder after onResume starts
        // it again.
        stopCourierPolling()
    }

    override fun onDestroy() {
        // Removes any pending poll Runnable, which refers to this activity, before the activity is
        // destroyed.
        stopCourierPolling()
        presenter.disposeSubscriptions()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    // ---- sections ----

    private fun openSection(position: Int) {
        val items = drawerAdapter.data
        val item = items.getOrNull(position)
        drawerLayout.closeDrawer(GravityCompat.START)
        // A null type, from an out-of-range position, falls back to the catalog. "orders" and
        // "bonuses" open separate screens and leave the active tab unchanged. Any other type is
        // treated as a path appended to ApiConfig.baseUrl: for example, the type "about" opens
        // baseUrl + "about" in a WebFragment.
        when (item?.type) {
            null, "catalog" -> showSection(position, catalogFragment(), item)
            "action" -> showSection(position, PromocodeAndActionsFragment.companion.create(null), item)
            "favorites" -> showSection(position, FavoriteFragment.newInstance(), item)
            "orders" -> startActivity(Intent(this, ActiveOrdersActivity::class.java))
            "bonuses" -> startActivity(Intent(this, CashbackActivity::class.java))
            else -> showSection(position, WebFragment.newInstance(ApiConfig.baseUrl + item.type), item)
        }
    }

    private fun catalogFragment(): Fragment =
        if (preferencesHelper.getConfiguration()?.commonSettings?.menuType == "horizontal")
            HorizontalCatalogFragment.newInstance()
        else
            VerticalCatalogFragment.newInstance()

    private fun showSection(position: Int, fragment: Fragment, item: DeliveryInfo?) {
        val items = drawerAdapter.data
        // With a null item the fragment is still shown, but no drawer row is marked,
        // activeTabIndex is kept and the title is left unchanged.
        if (item != null) {
            presenter.activeTabIndex = position
            items.forEachIndexed { index, it -> it.isActive = index == position }
            drawerAdapter.notifyDataSetChanged()
            supportActionBar?.title = item.label
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
        // The new fragment is passed in because the commit runs asynchronously, so
        // findFragmentById could still return the old one.
        updateFilterIcon(fragment)
    }

    /** The label filter icon: on the vertical catalog once the catalog's labels are stored (it calls this after a load). */
    fun updateFilterIcon(fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)) {
        val labels = preferencesHelper.getLabels()
        // The icon shows only on the vertical catalog and only when the stored labels list is
        // non-empty.
        if (fragment is VerticalCatalogFragment && !labels.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.image_filter).show()
        } else {
            findViewById<ImageView>(R.id.image_filter).hide()
        }
    }

    /** Opens the offers section (promocodes and actions) with the given tab preselected. */
    fun openPromocodeFragment(action: String?) {
        // indexOfFirst returns -1 when no drawer item is "action"; getOrNull(-1) is null, so the
        // offers still open but no row is marked.
        val position = drawerAdapter.data.indexOfFirst { it.type == "action" }
        showSection(position, PromocodeAndActionsFragment.companion.create(action),
            drawerAdapter.data.getOrNull(position))
    }

    private fun showLabelsFilter() {
        val sheet = LabelsBottomSheet(this)
        // the first row, "all positions", clears the filter
        val all = Labels().apply { name = getString(R.string.main_filter_all) }
        sheet.setLabels(listOf(all) + preferencesHelper.getLabels().orEmpty())
        sheet.setFilter(preferencesHelper.getConfiguration()?.commonSettings?.colors?.filter)
        // The identity check on the extra "all" row posts a null label, which clears the filter;
        // any other row posts its own label.
        sheet.labelSelectedListener = { label -> rxEventBus.post(LabelsHolder(if (label === all) null else label)) }
        sheet.show()
    }

    // ---- MainView ----

    override fun showStructures(activeTabPosition: Int, items: List<DeliveryInfo>) {
        // The active flags are set before setList, so the adapter draws the highlighted row in its
        // first pass.
        items.forEachIndexed { index, it -> it.isActive = index == activeTabPosition }
        drawerAdapter.setList(items)
    }

    override fun showMultipleCities(multipleCities: Boolean) {
        this.multipleCities = multipleCities
    }

    override fun showCity(city: String?) {
        cityText.text = city
        cityText.show()
    }

    override fun hideCities() {
        cityText.hide()
    }

    override fun showUser(userResponse: UserResponse) {
        val userText = findViewById<TextView>(R.id.text_user)
        // A null bonus count is shown as 0.
        userText.text = getString(R.string.main_user_bonuses, (userResponse.bonuses ?: 0).toString())
        userText.show()
        findViewById<Button>(R.id.button_login).hide()
        findViewById<TextView>(R.id.text_logout).show()
        // A missing configuration or missing bonus settings count as loyalty disabled.
        val loyaltyEnabled = preferencesHelper.getConfiguration()?.settings?.bonuses?.isEnabled == true
        drawerAdapter.updateBonuses(userResponse, loyaltyEnabled)
        rxEventBus.post(CashbackRefreshEvent())
        // UserUpdatedEvent also leads here, so the flag keeps the refresh events to the first
        // showUser after a login.
        if (refreshOnUser) {
            refreshOnUser = false
            postRefreshEvents()
        }
    }

    override fun showLoggedOut() {
        // FirebaseInstanceDeleteTask runs on a new thread rather than on the main thread.
        Thread(FirebaseInstanceDeleteTask).start()
        findViewById<TextView>(R.id.text_user).hide()
        findViewById<Button>(R.id.button_login).show()
        findViewById<TextView>(R.id.text_logout).hide()
        drawerAdapter.updateBonuses(null, false)
        stopCourierPolling()
        payDialog?.dismiss()
        // Clearing the unpaid order makes a later panel tap do nothing pay-related until the
        // orders reload.
        unpaidOrder = null
        orderPanel.hide()
        rxEventBus.post(CashbackRefreshEvent())
        postRefreshEvents()
    }

    override fun showLoginScreen() {
        startActivityForResult(Intent(this, LoginActivity::class.java), LOGIN_REQUEST_CODE)
    }

    override fun showMainScreen() {
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun showBucketBalance(balance: Float) {
        // basketSum is synced with the displayed value, so the next bus delta starts from it.
        basketSum = balance
        findViewById<TextView>(R.id.text_basket_sum).text = formatPrice(balance)
    }

    override fun showForceUpdate(googlePlayLink: String?) {
        // The dialog cannot be cancelled, so its button is the only way out.
        AlertDialog.Builder(this)
            .setTitle(R.string.main_force_update_title)
            .setMessage(R.string.main_force_update_message)
            .setCancelable(false)
            .setPositiveButton(R.string.main_force_update_button) { _, _ ->
                try {
                    // The store app's URI is tried first, and the web store page is the fallback
                    // when no app handles that scheme. The activity finishes after either one.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$googlePlayLink")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$googlePlayLink")))
                }
                finish()
            }
            .show()
    }

    override fun showActiveOrder(orderResponse: ActiveOrderResponse, couriersSettings: ConfigurationResponse.Courier?) {
        activeOrder = orderResponse
        findViewById<TextView>(R.id.text_active_orders).hide()
        findViewById<TextView>(R.id.text_order_number).text = getString(R.string.orderNumberFormat, orderResponse.id.toString())
        findViewById<TextView>(R.id.text_order_status).text = orderResponse.statusName
        val courierText = findViewById<TextView>(R.id.text_courier)
        val name = orderResponse.courierName
        // The literal string "false" is treated the same as no courier name.
        if (!name.isNullOrEmpty() && name != "false") {
            courierText.text = getString(R.string.courier_name, name)
            courierText.show()
        } else {
            courierText.hide()
        }
        orderProgress.hide()
        orderPanel.show()
        BottomSheetBehavior.from(orderPanel).state = BottomSheetBehavior.STATE_EXPANDED
        // A null isPickupApp counts as delivery; an unpaid order never polls for a courier.
        val delivery = orderResponse.isPickupApp != true && orderResponse.status != "unpaid"
        if (couriersSettings != null && couriersSettings.isEnabled && delivery) {
            // If polling is already running this call does nothing, so the period from the first
            // call stays in effect.
            startCourierPolling(couriersSettings.coordinatesUpdate)
        } else {
            stopCourierPolling()
            findViewById<View>(R.id.layout_courier_map).hide()
        }
    }

    override fun showUnpaidOrder(orderResponse: ActiveOrderResponse) {
        unpaidOrder = orderResponse
        findViewById<TextView>(R.id.text_active_orders).hide()
        findViewById<Button>(R.id.button_pay_order).show()
        // showPayDialog dismisses any dialog already showing, so repeated loads still leave one
        // dialog.
        showPayDialog(orderResponse)
    }

    override fun showNoActiveOrders() {
        unpaidOrder = null
        findViewById<Button>(R.id.button_pay_order).hide()
        findViewById<TextView>(R.id.text_active_orders).hide()
    }

    /**
     * With several orders the panel becomes a summary. The visible count text is what makes
     * openOrderDetails open the order list.
     */
    override fun showActiveOrders(orders: List<ActiveOrderResponse>) {
        unpaidOrder = null
        activeOrder = null
        stopCourierPolling()
        findViewById<TextView>(R.id.text_order_number).text = getString(R.string.activeOrdersTitle)
        findViewById<TextView>(R.id.text_order_status).text = ""
        findViewById<TextView>(R.id.text_courier).hide()
        findViewById<View>(R.id.layout_courier_map).hide()
        findViewById<Button>(R.id.button_pay_order).hide()
        val countText = findViewById<TextView>(R.id.text_active_orders)
        countText.text = getString(R.string.main_active_orders, orders.size)
        countText.show()
        orderProgress.hide()
        orderPanel.show()
        BottomSheetBehavior.from(orderPanel).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun showCourierLocation(latitude: Double, longitude: Double) {
        val mapLayout = findViewById<View>(R.id.layout_courier_map)
        val map = googleMap
        // A position of 0,0 counts as no position and hides the map, as does a map that is not
        // ready yet.
        if ((latitude == 0.0 && longitude == 0.0) || map == null) {
            mapLayout.hide()
            return
        }
        mapLayout.show()
        val position = LatLng(latitude, longitude)
        val marker = courierMarker
        if (marker != null) {
            marker.position = position
        } else {
            courierMarker = map.addMarker(MarkerOptions().position(position))
        }
        // Every update recentres the camera on the courier at zoom 16.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16f))
    }

    override fun showOnlinePayment(paymentResponse: OrderResponse) {
        payDialog?.dismiss()
        startActivity(WebActivity.createIntent(this, paymentResponse.url, getString(R.string.main_payment_title)))
    }

    override fun showPaymentSuccess() {
        payDialog?.dismiss()
        unpaidOrder = null
        orderPanel.hide()
        startActivity(Intent(this, CheckoutActivity::class.java)
            .putExtra(CheckoutActivity.accessOpenSuccessScreenKey(), presenter.orderId))
    }

    override fun showOrderCanceled() {
        payDialog?.dismiss()
        unpaidOrder = null
        stopCourierPolling()
        orderPanel.hide()
        showMessageRes(R.string.main_order_canceled)
    }

    override fun hideLoading() {
        orderProgress.hide()
        showProgress(false)
        showLoading(false)
    }

    // ---- unpaid order, courier ----

    private fun showPayDialog(order: ActiveOrderResponse) {
        // The id is captured before the builder, so every button lambda uses this order's id.
        val orderId = order.id
        payDialog?.dismiss()
        payDialog = UnpaidAlertDialogBuilder(this)
            .setPositiveButton(R.string.main_pay_online) { dialog, _ ->
                dialog.dismiss()
                showProgress(true)
                presenter.payOnline(orderId)
            }
            .setNeutralButton(R.string.main_pay_courier) { dialog, _ ->
                dialog.dismiss()
                showPayCourierDialog(orderId)
            }
            .setNegativeButton(R.string.main_cancel_order) { dialog, _ ->
                dialog.dismiss()
                showProgress(true)
                presenter.cancelOrder(orderId)
            }
            .apply {
                setTitle(R.string.main_unpaid_title)
                setMessage(getString(R.string.main_unpaid_message, order.id.toString(), formatPrice(order.sum)))
            }
            .showDialog()
    }

    /**
     * payDialog now refers to this second dialog; the first one was dismissed by its own button.
     */
    private fun showPayCourierDialog(orderId: Int) {
        payDialog = UnpaidAlertDialogBuilder(this)
            .setPositiveButton(R.string.main_pay_courier_card) { dialog, _ ->
                dialog.dismiss()
                showProgress(true)
                presenter.payCourier(orderId)
            }
            .setNegativeButton(R.string.main_pay_courier_cash) { dialog, _ ->
                dialog.dismiss()
                showProgress(true)
                presenter.payCourierCash(orderId)
            }
            .setNeutralButton(R.string.cancel, DialogDismissListener)
            .apply { setTitle(R.string.main_pay_courier) }
            .showDialog()
    }

    /** The panel leads to the order list (several orders), the payment (unpaid) or the order's details. */
    private fun openOrderDetails() {
        val unpaid = unpaidOrder
        val order = activeOrder
        when {
            // The checks run in order: the order list while the count is visible, then the unpaid
            // order, then the single active order; with none of these a tap does nothing.
            findViewById<TextView>(R.id.text_active_orders).visibility == View.VISIBLE ->
                startActivity(Intent(this, ActiveOrdersActivity::class.java))
            unpaid != null -> showPayDialog(unpaid)
            order != null -> {
                val cls = if (order.isPickupApp == true) PickupOrderDetailsActivity::class.java
                else DeliveryOrderDetailsActivity::class.java
                // Pickup orders open the pickup details screen, and all others open the delivery
                // screen, both with the id under "orderId".
                startActivity(Intent(this, cls).putExtra("orderId", order.id))
            }
        }
    }

    private fun startCourierPolling(seconds: Int) {
        if (courierPolling != null) return
        // The period is at least 5 seconds: a setting of 3 gives 5000 ms, and 10 gives 10000 ms.
        val period = maxOf(seconds, 5) * 1000L
        val poll = object : Runnable {
            override fun run() {
                val running = presenter.courierSubscription
                // A load is skipped while the previous one is still running, but the loop is
                // rescheduled either way.
                if (running == null || running.isDisposed) presenter.loadCourierCoordinates()
                courierHandler.postDelayed(this, period)
            }
        }
        courierPolling = poll
        // The first poll runs at once, and later ones follow every period.
        courierHandler.post(poll)
    }

    private fun stopCourierPolling() {
        courierPolling?.let { courierHandler.removeCallbacks(it) }
        // Nulling the field lets a later startCourierPolling start a new loop.
        courierPolling = null
    }

    companion object {
        /**
         * The request code passed when the login screen is started for a result.
         */
        const val LOGIN_REQUEST_CODE = 1001
    }
}
