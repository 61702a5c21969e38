/*
 * Lists the saved cards passed in the launching intent and lets the user pick one by tapping it. A
 * tap marks only that card as checked, gives its id to the presenter through setCardId and then
 * applyCardId, returns RESULT_OK and closes the screen. The back arrow closes it without setting a
 * result. Colours from the configuration, when present, restyle the root layout and the toolbar.
 */
package com.talvonix.base.ui.checkout.payment.cards

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.CardResponse
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.ui.base.view.setupToolbar
import common.view.extensions.getStatusBarHeight
import com.google.android.material.appbar.AppBarLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/** The saved cards (extra [CARDS_KEY]): a tap ticks one, stores its id in the current order and returns RESULT_OK. */
class CheckoutPaymentCardsActivity : BaseActivity() {

    companion object {
        private const val CARDS_KEY = "cards"

        /**
         * Exposes the private extra name so a caller can put the card list under the same key that
         * setupViews reads.
         */
        fun getCardsKey() = CARDS_KEY
    }

    @InjectPresenter
    lateinit var presenter: CheckoutPaymentCardsPresenter

    /**
     * This file never assigns it, so it must be set before setupViews runs; reading a lateinit
     * property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CardsAdapter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun getLayoutResId(): Int = R.layout.activity_checkout_payment_cards

    override fun setupViews(savedInstanceState: Bundle?) {
        // The top padding equals the status bar height, which keeps the app bar's content below
        // the status bar.
        findViewById<AppBarLayout>(R.id.app_bar_layout).setPadding(0, getStatusBarHeight(this), 0, 0)
        setupToolbar(findViewById(R.id.toolbar_view), showBack = true, titleRes = R.string.checkout_payment_title)
        // If the extra is missing, an empty list is used, so the screen shows no rows instead of
        // failing.
        val cards = intent.getParcelableArrayListExtra<CardResponse>(CARDS_KEY) ?: ArrayList()
        findViewById<RecyclerView>(R.id.recycle_cards).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.setList(cards)
        // The listener is set after the list, and it reads adapter.data, so it always sees the
        // rows the adapter currently holds.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, card -> card.setChecked(index == position) }
            adapter.notifyDataSetChanged()
            val card = adapter.getItem(position)
            presenter.setCardId(card.id)
            presenter.applyCardId(card.id)
            // The result carries no data intent; the chosen id reaches the rest of the app only
            // through the two presenter calls above.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun applyConfiguration(config: ConfigurationResponse) {
        super.applyConfiguration(config)
        // Each colour is applied only when the configuration has it. Color.parseColor expects
        // strings such as #RRGGBB or #AARRGGBB.
        val main = config.commonSettings?.colors?.main
        if (main?.background != null)
        findViewById<LinearLayout>(R.id.root_layout).setBackgroundColor(Color.parseColor(main?.background))
        if (main?.startnavbar != null)
        findViewById<Toolbar>(R.id.toolbar_view).setBackgroundColor(Color.parseColor(main?.startnavbar))
        if (main?.fontColorHead != null)
        findViewById<Toolbar>(R.id.toolbar_view).setTitleTextColor(Color.parseColor(main?.fontColorHead))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the toolbar back arrow enabled by showBack = true. Finishing here without
        // setResult leaves the caller with RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
