/*
 * Shows the checkout address step in one of two layouts and colors it from a
 * ConfigurationResponse. When the configuration enables the pickup module and the stored
 * deliveryTypeEnabled flag is "true", it lists delivery options and opens TypeAddressActivity for
 * the one tapped. Otherwise it builds a two-tab pager of delivery and pickup addresses, with an
 * add button that opens either the map picker or a manual form. The type screen's result is
 * repackaged and returned to this activity's caller, which then closes. New addresses from the add
 * screens are posted on rxEventBus as an AddressHolder.
 */
package com.talvonix.base.ui.checkout.address

import com.talvonix.base.ui.base.view.setupToolbar
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.fingerlinks.mobile.android.navigator.Navigator
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.UserResponse
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressActivity
import com.talvonix.base.ui.checkout.address.type.TypeAddressActivity
import com.talvonix.base.ui.checkout.address.user.UserAddressFragment
import com.talvonix.base.ui.checkout.map_address.SelectAddressOnMapActivity
import com.talvonix.base.ui.custom_views.TitledFragmentPagerAdapter
import com.talvonix.base.util.AddressHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import common.view.extensions.getStatusBarHeight
import common.view.extensions.onClick
import common.view.extensions.show as visible
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import recycler.view.divider.Divider

class CheckoutAddressActivity : BaseActivity(), CheckoutAddressView {

    /**
     * requestCode exposes the private value 2222, so callers and the delivery-option click
     * listener use the same code that onActivityResult matches.
     */
    companion object {
        val requestCode: Int
            get() = REQUEST_TYPE_ADDRESS

        private const val REQUEST_TYPE_ADDRESS = 2222
    }

    @InjectPresenter
    lateinit var presenter: CheckoutAddressPresenter

    @ProvidePresenter
    fun providePresenter(): CheckoutAddressPresenter = presenter

    /**
     * lateinit, so it must be assigned before applyConfiguration sets its colors and items;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: DeliveryOptionsAdapter

    override fun getLayoutResId(): Int = R.layout.activity_checkout_address

    /**
     * The toolbar starts with an empty title; applyConfiguration sets the real title, which
     * depends on the layout it chooses.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        val toolBar = findViewById<Toolbar>(R.id.toolbar_view)
        setupToolbar(
            toolbar = toolBar,
            showToolbarTitle = true,
            toolbarTitle = ""
        )

        // On API 21 and up, the app bar gets top padding equal to the status bar height, which
        // pushes its content below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val appbar: AppBarLayout = findViewById(R.id.app_bar)
            appbar.setPadding(0, getStatusBarHeight(), 0, 0)
        }
    }

    /**
     * Page 0 receives only the delivery addresses and page 1 only the pickup addresses, with null
     * for the other list. The tab listener in applyConfiguration relies on this order.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = TitledFragmentPagerAdapter(supportFragmentManager)
        // A null list from the presenter becomes an empty ArrayList, so each page gets a non-null
        // list.
        val addresses = if (presenter.addresses != null) presenter.addresses as ArrayList<UserResponse.Addresses> else ArrayList()
        val pickupAddresses = if (presenter.pickupAddresses != null) presenter.pickupAddresses as ArrayList<UserResponse.PickupAddresses> else ArrayList()
        adapter.addFragment(
            CheckoutAddressFragment.newInstance(
                addresses = addresses,
                pickupAddresses = null
            ), getString(R.string.checkout_addresses)
        )
        adapter.addFragment(
            CheckoutAddressFragment.newInstance(
                addresses = null,
                pickupAddresses = pickupAddresses
            ), getString(R.string.checkout_call_addresses)
        )
        viewPager.adapter = adapter
    }

    override fun onAddressDeleted(position: Int) {
    }

    /**
     * Handles two kinds of result: a chosen address type, which is forwarded to this screen's
     * caller, and a newly added address, which is posted on rxEventBus.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for code 2222 takes this path; a cancelled type selection
        // leaves this activity open.
        if ((requestCode == REQUEST_TYPE_ADDRESS) && (resultCode == Activity.RESULT_OK)) {

            // The new intent copies "type" and "selected_address_type" from the returned data
            // under the same keys, so the caller reads the same extras that the type screen
            // produced.
            val intent =
                Intent().putExtra("type", data?.getStringExtra("type"))
                    .putExtra(
                        "selected_address_type",
                        data?.getParcelableExtra("selected_address_type") as ConfigurationResponse.DeliveryModel.Options
                    )
            // the result may hold either a delivery address or a pickup address
            try {
                intent.putExtra(
                    UserAddressFragment.getResultKey(),
                    data?.getParcelableExtra(UserAddressFragment.getResultKey()) as UserResponse.Addresses
                )
            } catch (e: ClassCastException) {
                // Reached when the parcelable under the result key is not an Addresses; the same
                // key is then read again as a PickupAddresses.
                intent.putExtra(
                    UserAddressFragment.getResultKey(),
                    data?.getParcelableExtra(UserAddressFragment.getResultKey()) as UserResponse.PickupAddresses
                )
            }
            // Returning RESULT_OK and finishing hands the chosen type and address back to
            // whichever activity started this one.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // For the add-address request code, the address under "address" is wrapped in an
        // AddressHolder and posted rather than returned. Missing data or a missing extra posts a
        // holder with null.
        if (requestCode == UserAddressFragment.getRequestCode() && resultCode == RESULT_OK) {
            rxEventBus.post(AddressHolder(data?.getParcelableExtra<UserResponse.Addresses>("address")))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up pops the Navigator fragment back stack while it has entries and finishes the
                // activity only once none are left. Returning true marks the event as handled.
                if (!Navigator.with(this).utils().canGoBack(supportFragmentManager))
                    finish()
                else {
                    Navigator.with(this).utils().goToPreviousBackStack()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each color is applied only when its configured string is non-null. Color.parseColor accepts
     * forms such as #RRGGBB and throws IllegalArgumentException for text it cannot parse.
     */
    override fun applyConfiguration(config: ConfigurationResponse) {
        super.applyConfiguration(config)
        val adressColor = config.commonSettings?.colors?.adress
        val mainColor = config.commonSettings?.colors?.main
        val addressColorAndroid = config.commonSettings?.colorsAndroid?.adressBlank
        val menuColor = config.commonSettings?.colorsAndroid?.menu
        findViewById<Toolbar>(R.id.toolbar_view).let {
            if (mainColor?.startnavbar != null)
            it.setBackgroundColor(
                Color.parseColor(
                    mainColor?.startnavbar
                )
            )
            if (adressColor?.fontColorHead != null)
            it.setTitleTextColor(
                Color.parseColor(
                    adressColor?.fontColorHead
                )
            )
        }
        findViewById<CoordinatorLayout>(R.id.coordinator_layout).let {
            if (mainColor?.background != null)
            it.setBackgroundColor(
                Color.parseColor(
                    mainColor?.background
                )
            )
        }
        findViewById<TabLayout>(R.id.tabs).let {
            if (mainColor?.startnavbar != null)
            it.setBackgroundColor(
                Color.parseColor(
                    mainColor?.startnavbar
                )
            )
            if (mainColor?.background != null)
            findViewById<CoordinatorLayout>(R.id.coordinator_layout).setBackgroundColor(
                Color.parseColor(
                    mainColor?.background
                )
            )
            // Selected and unselected tabs get the same menu text color, so the tabs differ only
            // by the indicator color set below.
            if (menuColor?.fontColorMenu != null)
            it.setTabTextColors(
                Color.parseColor(menuColor?.fontColorMenu),
                Color.parseColor(menuColor?.fontColorMenu)
            )

            if (adressColor?.primaryColor != null)
            it.setSelectedTabIndicatorColor(Color.parseColor(adressColor?.primaryColor))
        }
        // The add icon is tinted in MULTIPLY mode, which multiplies each pixel by the configured
        // color, before it is placed on the floating button.
        val imageAdd = ContextCompat.getDrawable(this, R.drawable.ic_add)
        if (addressColorAndroid?.buttonImg != null)
        imageAdd?.setColorFilter(
            PorterDuffColorFilter(
                Color.parseColor(
                    addressColorAndroid?.buttonImg
                ),
                PorterDuff.Mode.MULTIPLY
            )
        )
        findViewById<FloatingActionButton>(R.id.fab_add).let {
            it.setImageDrawable(imageAdd)
            if (addressColorAndroid?.backgroundButton != null)
            it.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(
                    addressColorAndroid?.backgroundButton
                )
            )
        }
        // The adapter receives the current color sets and a new mutable list built from the
        // configured delivery options; this list replaces whatever items it held.
        adapter.colors = config.commonSettings?.colors
        adapter.colorsAndroid = config.commonSettings?.colorsAndroid
        val deliveryItems = config.activeSettings?.delivery?.options?.toMutableList()
        adapter.setNewInstance(deliveryItems)
        // The options list appears only when deliveryTypeEnabled equals the string "true". A null
        // or different stored value leaves both the list and the pager unset while the pickup
        // module is on.
        if (config.commonSettings?.pickupModuleEnabled!!) {
            if (presenter.preferenceHelper.deliveryTypeEnabled != null) {
                if (presenter.preferenceHelper.deliveryTypeEnabled == "true") {
                    findViewById<Toolbar>(R.id.toolbar_view).title =
                        config.activeSettings?.delivery?.text
                    findViewById<RecyclerView>(R.id.recycle_addresses_type).let {
                        it.layoutManager = LinearLayoutManager(this)
                        it.adapter = adapter
                        val dividerBuilder = Divider.with(this)
                        dividerBuilder.setColorAndSize(R.color.divider, R.dimen.divider_height)
                        dividerBuilder.build().addTo(it)
                        // Tapping an option opens TypeAddressActivity with that option. Here
                        // requestCode resolves to the companion value 2222, so the result lands in
                        // the first branch of onActivityResult.
                        adapter.setOnItemClickListener { _, view, position ->
                            val selectedType = adapter.getItem(position)
                            val intent = Intent(this@CheckoutAddressActivity, TypeAddressActivity::class.java)
                            intent.putExtra("selected_address_type", selectedType)
                            if (requestCode != -1) {
                                startActivityForResult(intent, requestCode)
                            } else {
                                startActivity(intent)
                            }
                        }
                        it.visible()
                    }
                }
            }
        } else {
        // Without the pickup module, the pager is built and bound to the tabs. Because
        // setupViewPager adds the pickup page second, tab position 1 is the one that hides the add
        // button.
        findViewById<ViewPager>(R.id.viewpager).let {
            setupViewPager(it)
            findViewById<TabLayout>(R.id.tabs).let { tabLayout ->
                tabLayout.setupWithViewPager(it)
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // the pickup addresses tab has no add button
                        if (tab?.position == 1) {
                            findViewById<FloatingActionButton>(R.id.fab_add).hide()
                        } else {
                            findViewById<FloatingActionButton>(R.id.fab_add).show()
                        }
                    }
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }
        }
        findViewById<FloatingActionButton>(R.id.fab_add).onClick {
            // When the streets setting is "google", adding an address starts the map picker; any
            // other value, or a missing configuration, opens the manual add form.
            if (preferencesHelper.configuration?.commonSettings?.streets?.value == "google") {
                // Both targets are started with UserAddressFragment's request code, so a saved
                // address returns to the second branch of onActivityResult. A code of -1 starts
                // them without expecting a result.
                val addressRequestCode = UserAddressFragment.getRequestCode()
                val intent = Intent(this@CheckoutAddressActivity, SelectAddressOnMapActivity::class.java)
                if (addressRequestCode != -1) {
                    startActivityForResult(intent, addressRequestCode)
                } else {
                    startActivity(intent)
                }
            } else {
                val addressRequestCode = UserAddressFragment.getRequestCode()
                val intent = Intent(this@CheckoutAddressActivity, CheckoutAddAddressActivity::class.java)
                if (addressRequestCode != -1) {
                    startActivityForResult(intent, addressRequestCode)
                } else {
                    startActivity(intent)
                }
            }
        }
        // These lines run only in the pager layout: they set the address title and make the pager,
        // the add button and the tabs visible.
        findViewById<Toolbar>(R.id.toolbar_view).title = getString(R.string.checkout_address)
            findViewById<ViewPager>(R.id.viewpager).let {
                it.visible()
            }
            findViewById<FloatingActionButton>(R.id.fab_add).let { it.visible() }
            findViewById<TabLayout>(R.id.tabs).let { tabLayout -> tabLayout.visible() }
    }
}
}
