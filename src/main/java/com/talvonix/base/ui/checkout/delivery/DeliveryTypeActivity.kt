/*
 * Shows the delivery options from the app configuration as a list and hands the tapped option back
 * to the caller under the "deliveryType" extra with RESULT_OK. The option is also passed to the
 * Moxy-injected presenter before the screen closes. setupViews binds the lateinit adapter to the
 * RecyclerView and its click listener, and applyConfiguration fills it with colors and options, so
 * the adapter has to be set before either runs. A second path relays a result from an activity
 * started with the companion request code, passing its type, address type and address back up
 * unchanged.
 */
package com.talvonix.base.ui.checkout.delivery

import common.view.extensions.getStatusBarHeight
import com.talvonix.base.ui.base.view.setupToolbar
import recycler.view.divider.Divider
import org.fingerlinks.mobile.android.navigator.Navigator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.UserResponse
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.ui.checkout.address.DeliveryOptionsAdapter
import com.talvonix.base.ui.checkout.address.user.UserAddressFragment
import kotlinx.android.synthetic.main.delivery_type.*
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class DeliveryTypeActivity : BaseActivity(), MvpView {

    @InjectPresenter
    lateinit var presenter: DeliveryTypePresenter

    @ProvidePresenter
    fun providePresenter(): DeliveryTypePresenter = presenter
    lateinit var adapter: DeliveryOptionsAdapter

    companion object {
        /**
         * Only results that come back with this code are relayed in onActivityResult.
         */
        private const val requestCode = 2222
    }

    override fun getLayoutResId(): Int =
        R.layout.delivery_type

    override fun setupViews(savedInstanceState: Bundle?) {
        // On API 21 and above, top padding equal to the status bar height pushes the app bar
        // content below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setPadding(0, getStatusBarHeight(), 0, 0)
        }
        with(recycle_delivery_type) {
            layoutManager = LinearLayoutManager(this@DeliveryTypeActivity)
            // The qualified this is needed because, inside with(recycler), a bare adapter would
            // mean the RecyclerView's own property.
            adapter = this@DeliveryTypeActivity.adapter
        }
        Divider.with(this).run {
            setColorAndSize(R.color.colorT, R.drawable.divider_horizontal_small_white)
            build().addTo(recycle_delivery_type)
        }
        // A tap records the option through the presenter, returns it with RESULT_OK and closes the
        // screen, so the caller receives exactly one choice.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val option = adapter.getItem(position)
                presenter.updateDeliveryOptions(option)
                val returnIntent = Intent()
                returnIntent.putExtra("deliveryType", option)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The qualified name is needed because the requestCode parameter shadows the companion
        // constant.
        if (requestCode == DeliveryTypeActivity.requestCode && resultCode == Activity.RESULT_OK) {
            val result = Intent()
            // The returning intent must carry a selected_address_type Options, since the non-null
            // cast below throws when it is absent.
            result.putExtra("type", data?.getStringExtra("type"))
            result.putExtra(
                "selected_address_type",
                data?.getParcelableExtra<ConfigurationResponse.DeliveryModel.Options>("selected_address_type")
                        as ConfigurationResponse.DeliveryModel.Options
            )
            // The address is first read as a user Addresses; if it is a PickupAddresses, the cast
            // throws and the catch re-reads it as that type, so either kind is relayed under the
            // same key.
            try {
                result.putExtra(
                    UserAddressFragment.getResultKey(),
                    data?.getParcelableExtra<UserResponse.Addresses>(UserAddressFragment.getResultKey())
                            as UserResponse.Addresses
                )
            } catch (e: ClassCastException) {
                // The result holds a pickup address instead of a user address
                result.putExtra(
                    UserAddressFragment.getResultKey(),
                    data?.getParcelableExtra<UserResponse.PickupAddresses>(UserAddressFragment.getResultKey())
                            as UserResponse.PickupAddresses
                )
            }
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    /**
     * The home arrow pops Navigator's fragment back stack when it has entries and otherwise
     * finishes the activity; either way the event counts as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            if (!Navigator.with(this).utils().canGoBack(this.supportFragmentManager)) {
                finish()
            } else {
                Navigator.with(this).utils().goToPreviousBackStack()
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun applyConfiguration(config: ConfigurationResponse) {
        super.applyConfiguration(config)
        toolbar_view.apply {
            // Each color is applied only when the config supplies it, and Color.parseColor throws
            // IllegalArgumentException for a malformed value.
            if (config.commonSettings?.colors?.main?.startnavbar != null)
            setBackgroundColor(Color.parseColor(config.commonSettings?.colors?.main?.startnavbar))
            if (config.commonSettings?.colors?.adress?.fontColorHead != null)
            setTitleTextColor(Color.parseColor(config.commonSettings?.colors?.adress?.fontColorHead))
        }
        if (config.commonSettings?.colors?.main?.background != null)
        root.setBackgroundColor(Color.parseColor(config.commonSettings?.colors?.main?.background))
        // The colors are set before setList, so the rows built from the new list already see them.
        adapter.colors = config.commonSettings?.colors
        adapter.colorsAndroid = config.commonSettings?.colorsAndroid
        setupToolbar(
            toolbar_view,
            showBack = true,
            navigationIcon = R.drawable.ic_back2
        )
        toolbar_view.title = config.activeSettings?.delivery?.text
        // Missing delivery settings or options yield a null list here instead of an exception.
        adapter.setList(config.activeSettings?.delivery?.options?.toList())
    }
}
