/*
 * Shows a screen where the user picks one gift from a list, given a balance and a description
 * passed as intent extras. setupViews reads those extras, sets up the toolbar and list, wires the
 * add and remove buttons to GiftPresenter, and then asks the presenter for gifts. The presenter
 * sends the items back through showGiftItems into GiftAdapter. applyConfiguration colours the
 * screen from the server configuration and gives the same colours to the adapter. Tapping either
 * button in any row ends the screen with RESULT_OK.
 */
package com.talvonix.base.ui.gift

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvonix.base.LayoutIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.ViewIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.util2.parseLocalizedFloat
import com.google.android.material.appbar.AppBarLayout
import com.talvonix.base.ui.base.view.setupToolbar
import common.view.extensions.getStatusBarHeight
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class GiftActivity : BaseActivity(), GiftView {

    companion object {
        private const val EXTRA_BALANCE = "balance"
        private const val EXTRA_GIFT_DESCRIPTION = "gift_description"
        /**
         * Callers use these keys when filling the launching intent, so they match the names
         * setupViews reads.
         */
        val balanceExtraKey get() = EXTRA_BALANCE
        val giftDescriptionExtraKey get() = EXTRA_GIFT_DESCRIPTION
    }

    @InjectPresenter
    lateinit var giftPresenter: GiftPresenter

    @ProvidePresenter
    fun providePresenter() = giftPresenter

    /**
     * Must be set before setupViews runs, because both setupViews and applyConfiguration use it.
     */
    lateinit var adapter: GiftAdapter

    override fun getLayoutResId(): Int = LayoutIds.activityGift

    override fun showGiftItems(items: List<GiftListItem>) {
        adapter.setList(items)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val appBarLayout = findViewById<AppBarLayout>(ViewIds.appBarLayout)

            // Pads the app bar by the status bar height so its contents sit below the status bar.
            val statusBarHeight = getStatusBarHeight(this)
            appBarLayout.setPadding(0, statusBarHeight, 0, 0)
        }

        // The balance extra is required: a missing extra, or a null from parseLocalizedFloat,
        // throws a NullPointerException at the !!.
        adapter.setBalance(intent.getStringExtra(balanceExtraKey)?.parseLocalizedFloat()!!)
        findViewById<TextView>(ViewIds.textGiftDescription)
            .text = intent.getStringExtra(giftDescriptionExtraKey)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbarView)
        setupToolbar(
            toolbar,
            View.OnClickListener { finish() },
            true,
            ResourceIds.titleGifts
        )
        findViewById<RecyclerView>(ViewIds.recycleGiftItems)
            .apply {
                layoutManager = LinearLayoutManager(this@GiftActivity)
                adapter = this@GiftActivity.adapter
                // Stops the list from sending its scrolling as nested scroll events to an
                // enclosing scrolling parent.
                isNestedScrollingEnabled = false
            }
        adapter.run {
            // Only the ids registered here reach the child click listener below.
            addChildClickViewIds(ViewIds.buttonAddGift, ViewIds.buttonRemoveGift)

            // Every row needs non-null positions and giftId. Either button updates the presenter
            // and then closes the screen with RESULT_OK, so the caller can see that a choice was
            // made.
            setOnItemChildClickListener { adapter, view, position ->
                val item = this.getItem(position)!!
                when (view.id) {
                    ViewIds.buttonAddGift -> giftPresenter.selectGift(item.positions!!.giftId!!)
                    ViewIds.buttonRemoveGift -> giftPresenter.clearSelection(item.positions!!.giftId!!)
                }
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // Called last so the adapter is already attached to the list when the presenter pushes
        // items.
        giftPresenter.showGifts()
    }

    /**
     * Colour values are strings parsed by Color.parseColor, for example "#FF0000". setColors only
     * stores the colours, so rows pick them up the next time they are bound.
     */
    override fun applyConfiguration(config: ConfigurationResponse) {
        super.applyConfiguration(config)

        val colors = config.commonSettings?.colors
        findViewById<RelativeLayout>(ViewIds.rootLayout)
            .setBackgroundColor(
                Color.parseColor(
                    colors?.main?.background
                )
            )

        val toolbar = findViewById<Toolbar>(ViewIds.toolbarView)
        toolbar.setBackgroundColor(
            Color.parseColor(
                colors?.main?.startnavbar
            )
        )
        toolbar.setTitleTextColor(
            Color.parseColor(
                colors?.main?.fontColorHead
            )
        )

        adapter.setColors(colors)

        // The description takes the order title colour, not one of the main colours used above.
        findViewById<TextView>(ViewIds.textGiftDescription)
            .setTextColor(
                Color.parseColor(
                    config.commonSettings?.colors?.order?.fontColorTitle
                )
            )
    }
}
