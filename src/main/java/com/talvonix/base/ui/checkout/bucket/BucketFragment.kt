/*
 * Shows the checkout cart: a list of order drafts with plus and minus controls, a horizontal row
 * of add-on positions, and panels that open the gift, bonus-payment and special-offer screens. It
 * is a Moxy view: initViews asks BucketPresenter to load data, and the presenter answers through
 * BucketView methods such as showCartItems, showTotal and showDiscount. Each quantity change edits
 * the draft in the adapter, tells the presenter, adjusts presenter.totalSum and then calls
 * updateTotals. Several amounts are read back from on-screen text by stripping the locale currency
 * and parsing the rest, so those texts must stay parseable numbers. Colors for dialogs, buttons
 * and icons come from the server configuration through Color.parseColor, which throws on a missing
 * or malformed value.
 */
package com.talvonix.base.ui.checkout.bucket

import common.view.extensions.isVisible
import common.view.extensions.hide
import common.view.extensions.show
import common.view.extensions.onClick
import recycler.view.divider.Divider
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talvonix.base.R
import com.talvonix.base.ApiConfig
import com.talvonix.base.data.model.local.OrderDraft
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.GiftPositions
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.data.model.remote.response.UserResponse
import com.talvonix.base.ui.base.view.BaseFragment
import com.talvonix.base.ui.checkout.CheckoutActivity
import com.talvonix.base.ui.checkout.bonus.BonusPaymentActivity
import com.talvonix.base.ui.checkout.order_checkout.OrderCheckoutFragment
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity
import com.talvonix.base.ui.gift.GiftActivity
import com.talvonix.base.util.ValueWithFlag
import com.talvonix.base.util2.createIntent
import com.talvonix.base.util2.formatPrice
import com.talvonix.base.util2.parseHtmlText
import com.talvonix.base.util2.parseLocalizedFloat
import io.realm.RealmList
import com.vicpin.krealmextensions.save
import kotlinx.android.synthetic.main.fragment_bucket.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class BucketFragment : BaseFragment(), BucketView {

    /**
     * Request codes passed to createIntent and matched in onActivityResult, which uses them to
     * tell which child screen returned a result.
     */
    companion object {
        private var giftRequestCode = 10001
        private var specialsRequestCode = 10002
        private var bonusRequestCode = 10003

        fun newInstance(): BucketFragment {
            return BucketFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: BucketPresenter

    @ProvidePresenter
    fun providePresenter(): BucketPresenter = presenter

    /**
     * Holds the inflated menu so showCartItems and showEmptyView can toggle the clear item. It is
     * null until onCreateOptionsMenu runs, so every use goes through ?. calls.
     */
    private var optionsMenu: Menu? = null
    /**
     * Keeps the last closed-hours dialog so showClosedDialog can dismiss one that is still showing
     * before it builds the next.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * These three texts are computed by updateGiftAvailability, onConfigLoaded and
     * updateBonusProgress and sent as extras when the gift or bonus screens open. They stay empty
     * until that code has run.
     */
    var giftTitle = ""
    var bonusPaymentText = ""
    var bonusProgress = ""

    override fun getLayoutResId(): Int =
        R.layout.fragment_bucket

    /**
     * initViews uses both adapters right away, so they must hold instances before it runs; reading
     * either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BucketItemsAdapter
    lateinit var additionsAdapter: PositionsAdapter

    /**
     * The applied discount is copied from the activity presenter first, so the totals that later
     * presenter calls compute already include it. After the loading calls it wires the click
     * handlers, then ends with updateTotals and updateBonusTitle.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Casting activity to CheckoutActivity means this fragment only works when hosted there;
        // any other host throws ClassCastException.
        presenter.appliedDiscount = (activity as CheckoutActivity).presenter.getAppliedDiscount()
        presenter.loadUserInfo()
        presenter.showPositions()
        presenter.showGifts()
        presenter.saveCartItems()
        presenter.refreshBalance()
        presenter.checkDeliverySchedule()
        presenter.loadStreets()
        presenter.loadMenuPositions()

        // With no current user, a tap on Next does nothing and nothing is shown to explain why.
        btn_next.onClick {
            if (presenter.preferenceHelper.currentUser != null) {
                presenter.validateAndSubmitOrder()
            }
        }

        recycle_ordering_positions.layoutManager = LinearLayoutManager(activity)

        adapter.commonSettings = presenter.preferenceHelper.configuration?.commonSettings
        // ctTolerance is the decrease control and clInfo the increase control; registering their
        // ids routes their taps to the child-click listener below.
        adapter.addChildClickViewIds(
            R.id.ctTolerance,
            R.id.clInfo
        )

        recycle_ordering_positions.adapter = adapter
        // Turning nested scrolling off keeps the list from taking scroll gestures as a separate
        // scrolling child.
        recycle_ordering_positions.isNestedScrollingEnabled = false

        val layoutManager2 = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        recycle_additions.adapter = additionsAdapter
        recycle_additions.layoutManager = layoutManager2

        additionsAdapter.addChildClickViewIds(
            R.id.buttonAdd
        )
        // A tap on an add-on either raises the quantity of the cart draft whose orderId equals the
        // position id, or stores the position as a new order with quantity 1. In both cases one
        // unit price is added to totalSum and to the balance.
        additionsAdapter.setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener { _, view, itemPosition ->
            val position = additionsAdapter.getItem(itemPosition)
            // The first pass only records whether a match exists; the second pass below updates
            // the matching rows.
            var itemExists = false
            adapter.data.forEach { orderDraft ->
                if (orderDraft.orderId != null) {
                    if (orderDraft.orderId == position?.id) {
                        itemExists = true
                    }
                }
            }

            if (itemExists) {
                adapter.data.forEachIndexed { index, orderDraft ->
                    if (orderDraft.orderId != null) {
                        if (orderDraft.orderId == position?.id) {
                            // Example: a draft with quantity 2 gives currentMulti 3 and draft
                            // quantity 3. The position is then saved so the stored multiplier
                            // matches the row.
                            position?.currentMulti = orderDraft?.quantity!! + 1
                            orderDraft.quantity = position?.currentMulti!!
                            if (position != null) {
                                position.save()
                            }
                            adapter.notifyItemChanged(index)
                            // totalSum grows by one unit price per tap, e.g. 450 + 120 = 570;
                            // updateTotals then redraws it, and updateBalance with true adds the
                            // same price.
                            presenter.totalSum = presenter.totalSum + position!!.price
                            presenter.updateTotals()
                            presenter.updateBalance(position.price, true)
                        }
                    }
                }
            } else {
                // The newOrder flag and a multiplier of 1 are saved before saveCartItems runs, so
                // that call sees the stored position.
                position?.newOrder = true
                position?.currentMulti = 1
                if (position != null) {
                    position.save()
                }
                presenter.saveCartItems()
                presenter.totalSum = presenter.totalSum + position!!.price
                presenter.updateTotals()
                presenter.updateBalance(position.price, true)
            }
        })

        // The currency is stripped from shown amounts in the handlers below with locale!!, so a
        // configuration without a currency makes those taps throw.
        val locale = presenter.preferenceHelper?.configuration?.commonSettings?.locale

        container_bonus_gift.onClick {

            val bundle = Bundle()
            // The full-total text is written by setStrikethroughTotal as total.toString(), e.g.
            // "1250.0"; the currency replace leaves such a text unchanged, and it is passed on as
            // a string.
            bundle.putString(
                GiftActivity.balanceExtraKey,
                text_total_value_no_bonus.text!!.toString().replace(locale?.currency!!, "").trim()
            )
            bundle.putString(
                GiftActivity.giftDescriptionExtraKey,
                giftTitle
            )
            createIntent<GiftActivity>(bundle, giftRequestCode)
        }

        container_bonus_payment.onClick {
            val bundle = Bundle()
            bundle.putString(
                BonusPaymentActivity.bonusDescriptionKey,
                bonusPaymentText
            )

            // The current discount is passed as a float, and bonusProgress as the "applied/cap"
            // text, e.g. "0.0/250".
            bundle.putFloat(
                BonusPaymentActivity.currentBonusKey,
                presenter.appliedDiscount
            )

            bundle.putString(
                BonusPaymentActivity.bonusCounterKey,
                bonusProgress
            )

            createIntent<BonusPaymentActivity>(bundle, bonusRequestCode)
        }

        // The specials screen gets an empty bundle; its result is handled in onActivityResult
        // whatever its resultCode.
        container_special_offers.onClick {
            val bundle = Bundle()
            createIntent<BonusSpecialsActivity>(bundle, specialsRequestCode)
        }

        val shimmer = Divider.with(activity)
        shimmer.setColorAndSize(R.color.divider_color, R.dimen.divider_size)
        shimmer.build().addTo(recycle_ordering_positions)

        // Both controls change the quantity by a step taken from the draft's first itemIds entry.
        adapter.setOnItemChildClickListener(com.chad.library.adapter.base.listener.OnItemChildClickListener { _, view, position ->

            val orderDraft = adapter.getItem(position)

            // Example: itemIds ["2"] gives a step of 2, while null or empty itemIds keep 1. A null
            // or non-numeric first entry throws.
            var quantity = 1

            if (orderDraft.itemIds != null) {
                if (orderDraft.itemIds!!.isNotEmpty()) {
                    quantity = orderDraft.itemIds!![0]?.toInt()!!
                }
            }

            // Decrease branch: when the quantity would fall to zero or below, removal is confirmed
            // first; otherwise the step is taken off directly.
            if (view.id == R.id.ctTolerance) {

                val quantityText = adapter.getViewByPosition(position, R.id.txt_cColor) as TextView
                val priceText = adapter.getViewByPosition(position, R.id.txtPrice) as TextView

                val alertColors =
                    presenter.preferenceHelper.configuration?.commonSettings?.colorsAndroid?.allert

                // Example with a step of 2: quantity 2 opens the dialog, while quantity 4 drops
                // straight to 2 in the else branch.
                if (orderDraft.quantity == 1 || orderDraft.quantity == quantity) {

                    val builder = AlertDialog.Builder(requireActivity())

                    // The message is the formatted remove text with the draft comment, wrapped in
                    // a font tag in the alert font color and parsed as HTML.
                    builder.setMessage(
                        parseHtmlText("<font color='${alertColors?.fontColor}'>${String.format(
                            getString(
                                R.string.bucket_remove_item_dialog_title
                            ), orderDraft.comment
                        )}</font>"))
                    builder.setNegativeButton(R.string.bucket_remove_cancel) { dialog, _ -> dialog.dismiss() }
                    builder.setPositiveButton(R.string.bucket_remove_confirm, object :
                        DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {

                            // On confirm the step is subtracted, the presenter removes it, and the
                            // row is deleted. In all of these sums weight times step is the amount
                            // taken off.
                            orderDraft.quantity = orderDraft.quantity - quantity
                            quantityText.text = orderDraft.quantity.toString()
                            adapter.data[position] = orderDraft

                            presenter.removeItem(orderDraft, quantity)
                            presenter.updateBalance(orderDraft.weight * quantity, false)
                            adapter.removeAt(position)

                            val totalSum =
                                text_total_value_no_bonus.text?.toString()?.replace(locale?.currency!!, "")?.trim()
                                    ?.toDouble()?.toInt()

                            presenter.totalSum = totalSum!! - (orderDraft.weight * quantity)
                            presenter.updateTotals()

                            // If the last row was removed, showEmptyView swaps the content for the
                            // empty layout and hides the clear menu item.
                            if (adapter.data.size == 0) {
                                showEmptyView()
                            }

                            // This runs after totalSum is updated, so the selected gift is checked
                            // against the reduced sum.
                            clearUnavailableGift()
                        }
                    })

                    // Colors are applied after show() because AlertDialog.getButton returns the
                    // buttons only once the dialog has been created and shown.
                    val dialog = builder.create()
                    dialog.show()

                    dialog.window?.setBackgroundDrawable(
                        ColorDrawable(
                            Color.parseColor(
                                alertColors?.background
                            )
                        )
                    )
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                        Color.parseColor(
                            alertColors?.fontColorLink
                        )
                    )
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                        Color.parseColor(
                            alertColors?.fontColorLink
                        )
                    )
                } else {
                    // Direct decrement: the row price text drops by weight times step, e.g. "900"
                    // with weight 300 and step 1 becomes 600, and presenter.totalSum drops by the
                    // same amount.
                    orderDraft.quantity = orderDraft.quantity - quantity
                    quantityText.text = orderDraft.quantity.toString()
                    adapter.data[position] = orderDraft

                    presenter.removeItem(orderDraft, quantity)

                    val itemSum = priceText.text?.toString()?.replace(locale?.currency!!, "")?.trim()
                        ?.parseLocalizedFloat()

                    // This branch starts from presenter.totalSum, unlike the confirm branch, which
                    // reparses the on-screen total.
                    val priceInTotal = presenter.totalSum - (orderDraft.weight * quantity)

                    val totalSum = itemSum!! - (orderDraft.weight * quantity)

                    priceText.text = "${formatPrice(totalSum)} ${locale?.currency}"
                    presenter.totalSum = priceInTotal
                    presenter.updateBalance(orderDraft.weight * quantity, false)
                    presenter.updateTotals()
                    clearUnavailableGift()
                }

            } else if (view.id == R.id.clInfo) {

                // Increase branch: quantity 2 with step 1 becomes 3, and the row price 600 with
                // weight 300 becomes 900; totalSum and the balance rise by 300.
                val quantityText = adapter.getViewByPosition(position, R.id.txt_cColor) as TextView
                val priceText = adapter.getViewByPosition(position, R.id.txtPrice) as TextView

                orderDraft.quantity = orderDraft.quantity + quantity
                quantityText.text = orderDraft.quantity.toString()
                adapter.data[position] = orderDraft

                presenter.addItemQuantity(orderDraft, quantity)

                val itemSum = priceText.text?.toString()?.replace(locale?.currency!!, "")?.trim()
                    ?.parseLocalizedFloat()

                val totalSum = itemSum!! + (orderDraft.weight * quantity)

                val priceInTotal = presenter.totalSum + (orderDraft.weight * quantity)
                priceText.text = "${formatPrice(totalSum)} ${locale?.currency}"

                presenter.totalSum = priceInTotal
                presenter.updateTotals()
                presenter.updateBalance(orderDraft.weight * quantity, true)
            }
        })

        // Totals are computed once here, and updateBonusTitle below calls updateTotals again after
        // setting the bonus text.
        presenter.updateTotals()

        (activity as CheckoutActivity).supportActionBar?.setTitle(getString(R.string.bucket_title))
        updateBonusTitle()
    }

    /**
     * A null promo restores the default title; otherwise the title shows name, price and currency,
     * e.g. "Pizza 450 USD".
     */
    override fun showSelectedPromo(positions: Positions?) {
        val locale = presenter.preferenceHelper?.configuration?.commonSettings?.locale
        if (positions == null) {
            text_special_offers_title.text = getString(R.string.bucket_special_offers)
        } else {
            text_special_offers_title.text =
                "${positions.name} ${positions.price} ${locale?.currency}"
        }
    }

    override fun showBonus(bonus: Float) {
        val locale = presenter?.preferenceHelper?.configuration?.commonSettings?.locale
        text_bonus_title.text = getString(R.string.bucket_bonuses_applied, "$bonus ${locale?.currency}")
    }

    /**
     * The selection is stored in preferenceHelper, where updateGiftAvailability and
     * clearUnavailableGift compare its value with the current total.
     */
    override fun showGiftPosition(positions: GiftPositions?) {

        if (positions != null) {

            presenter.preferenceHelper.giftPositions = positions
            text_gift_title.text = String.format(getString(R.string.gift_selected), positions.name)
        } else {
            presenter.preferenceHelper.giftPositions = null
            text_gift_title.text = getString(R.string.bucket_gift_choose)
        }
    }

    override fun showAdditions(positions: RealmList<Positions>?) {
        additionsAdapter.setList(positions)
    }

    /**
     * This is the reverse of showEmptyView. If the menu does not exist yet, onCreateOptionsMenu
     * later decides the clear item from the adapter size.
     */
    override fun showCartItems(positions: List<OrderDraft>) {

        val customToolBar =
            presenter.preferenceHelper.configuration?.commonSettings?.colorsAndroid?.menu
        optionsMenu?.findItem(R.id.clear)?.isVisible = true
        optionsMenu?.findItem(R.id.clear)?.icon?.setColorFilter(
            Color.parseColor(
                customToolBar?.colorFilterIcon
            ), PorterDuff.Mode.SRC_IN
        )

        linear_empty_view.hide()
        btn_next.show()
        nested_content.show()

        // A mutable copy is handed over because the click handlers replace rows by index and
        // remove them.
        adapter.setList(positions.toMutableList())
    }

    /**
     * Any open closed-hours dialog is dismissed first. The schedule list is picked next, then the
     * entry for the current city, and its closed text fills a new dialog.
     */
    override fun showClosedDialog() {

        alertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        val alertColors =
            presenter.preferenceHelper.configuration?.commonSettings?.colorsAndroid?.allert
        val cityId = presenter.preferenceHelper.getCurrentCity()?.getId()
        val pickupModuleEnabled =
            presenter.preferenceHelper.configuration?.commonSettings?.pickupModuleEnabled!!

        // With the pickup module on and getPickUp equal to "true", the city schedule is used;
        // otherwise the schedule from active settings. Each branch uses !!, so a missing list
        // throws instead of returning.
        val schedule = if (pickupModuleEnabled) {
            if (presenter.preferenceHelper.getPickUp() != null && presenter.preferenceHelper.getPickUp()
                    .equals("true")
            ) {
                presenter.preferenceHelper.getCitySchedule()?.getSchedule()!!
            } else {
                presenter.preferenceHelper.configuration?.activeSettings?.schedule!!
            }
        } else {
            presenter.preferenceHelper.configuration?.activeSettings?.schedule!!
        }?.firstOrNull {
            cityId != null && it.cityId == cityId
        } ?: return // no schedule of this city: no closed-time text to show

        // A technical stop shows technicalNotWorkingText, and any other closure shows
        // notWorkingText; the chosen text must be non-null.
        val message = if (schedule?.technicalNotWorking!!) {
            schedule?.technicalNotWorkingText!!
        } else {
            schedule!!.notWorkingText!!
        }

        val builder = AlertDialog.Builder(requireActivity())

        builder.setTitle(parseHtmlText("<font color='${alertColors?.fontColor}'>${getString(
            R.string.bucket_closed_title
        )}</font>"))
        builder.setMessage(parseHtmlText("<font color='${alertColors?.fontColor}'>$message</font>"))
        builder.setNegativeButton(R.string.bucket_dialog_close) { dialog, _ -> dialog.dismiss() }
        alertDialog = builder.create()
        alertDialog?.show()

        alertDialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.parseColor(
                alertColors?.background
            ))
        )
        alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
            Color.parseColor(
                alertColors?.fontColorLink
            )
        )

    }

    override fun setFullTotalVisible(visible: Boolean) {
        if (visible) {
            text_total_value_no_bonus.show()
        } else {
            text_total_value_no_bonus.hide()
        }
    }

    /**
     * A gift result with RESULT_OK reloads the gifts, a specials result of any kind reloads
     * positions and balance, and a bonus result with RESULT_OK takes the entered amount.
     * saveCartItems runs at the end for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val locale = presenter?.preferenceHelper?.configuration?.commonSettings?.locale
        if (requestCode == BucketFragment.giftRequestCode && resultCode == Activity.RESULT_OK) {
            presenter.showGifts()
        } else if (requestCode == BucketFragment.specialsRequestCode) {
            presenter.showPositions()
            presenter.refreshBalance()
        } else if (requestCode == BucketFragment.bonusRequestCode && resultCode == Activity.RESULT_OK) {
            // The amount is read from the "entered_bonuses" extra with 0 as default; null data
            // makes the !! throw.
            presenter.appliedDiscount = data?.getFloatExtra("entered_bonuses", 0.0F)!!
            presenter.updateTotals()

            if (presenter.appliedDiscount == 0f) {
                text_bonus_title.text = getString(R.string.bucket_pay_bonuses)
            } else {
                text_bonus_title.text =
                    getString(R.string.bucket_bonuses_applied, "${presenter.appliedDiscount} ${locale?.currency}")
            }
        }
        presenter.saveCartItems()
    }

    /**
     * Panels are only shown here, never hidden. Bonus payment needs cashback enabled, a signed-in
     * user and a nonzero bonus count, and its description is formatted from the bonuses and the
     * cashback limit.
     */
    override fun onConfigLoaded(config: ConfigurationResponse) {
        super.onConfigLoaded(config)

        if (config.activeSettings?.cashback != null) {
            if (config.activeSettings?.cashback!!.isEnabled) {
                if (presenter.preferenceHelper.currentUser != null) {
                    if (presenter.preferenceHelper.currentUser!!.bonuses != 0) {
                        container_bonus_payment.show()
                        bonusPaymentText = String.format(
                            getString(R.string.bucket_pay_boneses_description),
                            presenter.preferenceHelper.currentUser?.bonuses,
                            presenter.preferenceHelper.configuration?.activeSettings?.cashback?.limit
                        )
                    }
                }
            }
        }

        if (config.activeSettings?.chefGift != null) {
            if (config.activeSettings?.chefGift!!.isEnabled) {
                container_bonus_gift.show()
            }
        }

        // This must come after the gift container is shown, because updateGiftAvailability does
        // nothing while that container is hidden.
        updateGiftAvailability()

        val promocodes = presenter.preferenceHelper.configuration?.activeSettings?.promocodes
        if (promocodes != null && promocodes.isEnabled) {
            container_special_offers.show()
        }

        val customCart =
            config.commonSettings?.colorsAndroid?.cart
        val cart =
            config.commonSettings?.colors?.cart
        val colors =
            config.commonSettings?.colors?.main
        val additions = config.activeSettings?.additions

        txtAddressInfo.setColorFilter(Color.parseColor(customCart?.iconColor), PorterDuff.Mode.SRC_IN)
        txtTimeInfo.setColorFilter(Color.parseColor(customCart?.iconColor), PorterDuff.Mode.SRC_IN)
        txtTime.setColorFilter(Color.parseColor(customCart?.iconColor), PorterDuff.Mode.SRC_IN)

        txtCartInfo.setTextColor(Color.parseColor(colors?.fontColor))
        text_total_value_wth_bonus.setTextColor(Color.parseColor(colors?.fontColor))
        text_total_value_no_bonus.setTextColor(Color.parseColor(colors?.fontColor))
        text_gift_title.setTextColor(Color.parseColor(colors?.fontColor))
        text_bonus_title.setTextColor(Color.parseColor(colors?.fontColor))
        text_special_offers_title.setTextColor(Color.parseColor(colors?.fontColor))

        // Index 2 of compoundDrawables is the right-hand drawable; a view without one returns null
        // there and the colorFilter assignment throws.
        val drawable =
            text_bonus_title.compoundDrawables[2]
        drawable.colorFilter = PorterDuffColorFilter(Color.parseColor(
            colors?.fontColor
        ), PorterDuff.Mode.SRC_IN)

        val drawable2 =
            text_gift_title.compoundDrawables[2]
        drawable2.colorFilter = PorterDuffColorFilter(Color.parseColor(
            colors?.fontColor
        ), PorterDuff.Mode.SRC_IN)

        val drawable3 =
            text_special_offers_title.compoundDrawables[2]
        drawable3.colorFilter = PorterDuffColorFilter(Color.parseColor(
            colors?.fontColor
        ), PorterDuff.Mode.SRC_IN)

        // The button shape gets the cart background color and a border 2 pixels wide in the cart
        // border color.
        val shapeBtn = androidx.core.content.ContextCompat.getDrawable(appContext, R.drawable.buttonmaincetgories) as GradientDrawable
        shapeBtn.setColor(Color.parseColor(cart?.backgroundButton))
        shapeBtn.setStroke(2, Color.parseColor(cart?.borderButton))
        btn_next.background = shapeBtn
        btn_next.setTextColor(Color.parseColor(cart?.fontColorButton))
        txtErrorBucket.setTextColor(Color.parseColor(customCart?.fontColor))

        // The logo URL is the API base URL joined directly with the configured image path.
        Glide.with(this).load("${ApiConfig.baseUrl}${customCart?.imgUrl}").into(ivLogo)

        text_additions_title.text = additions?.title

        // Additions are shown only when enabled; a configuration without an additions block makes
        // the !! throw.
        if (additions?.enabled!!) {
            recycle_additions.show()
            text_additions_title.show()
        }
    }

    /**
     * The full total is drawn struck through, and the gift and bonus texts are recomputed because
     * both parse this text.
     */
    override fun showTotal(total: Float) {
        setStrikethroughTotal(total.toString())
        updateGiftAvailability()
        updateBonusProgress()
    }

    override fun showAlertInCart(message: String?) {
        val alertColors =
            presenter.preferenceHelper.configuration?.commonSettings?.colorsAndroid?.allert
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(parseHtmlText("<font color='${alertColors?.fontColor}'>$message</font>"))
        builder.setNegativeButton(R.string.bucket_dialog_close) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog?.show()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(
            alertColors?.background
        )))
        dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
            Color.parseColor(alertColors?.fontColorLink)
        )
    }

    /**
     * The discount is handed back to the activity presenter, where initViews reads it when the
     * cart opens again. The checkout fragment replaces the cart and is added to the back stack, so
     * Back returns to the cart.
     */
    override fun openOrderCheckout() {
        (activity as CheckoutActivity).presenter.setAppliedDiscount(presenter.appliedDiscount)
        // The presenter is told whether the bonus panel is visible when the discount is applied to
        // the order.
        presenter.applyDiscountToOrder(container_bonus_payment.isVisible())
        val fragmentManager = fragmentManager!!
        val fragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.flBucketContainer, OrderCheckoutFragment.newInstance())
        fragmentTransaction.addToBackStack("OrderCheckoutFragment")
        fragmentTransaction.commit()
    }

    override fun showUserInfo(it: UserResponse) {
        updateBonusProgress()
    }

    override fun showEmptyView() {
        optionsMenu?.findItem(R.id.clear)?.isVisible = false
        nested_content.hide()
        btn_next.hide()
        linear_empty_view.show()
    }

    /**
     * An empty cart hides the clear item, and a non-empty one tints its icon with the menu color
     * from the configuration.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.top_menu, menu)
        optionsMenu = menu

        if (adapter.data.size == 0) {
            optionsMenu?.findItem(R.id.clear)?.isVisible = false
        } else {

            val customToolBar =
                presenter.preferenceHelper.configuration?.commonSettings?.colorsAndroid?.menu

            optionsMenu?.findItem(R.id.clear)?.icon?.setColorFilter(
                Color.parseColor(
                    customToolBar?.colorFilterIcon
                ), PorterDuff.Mode.SRC_IN
            )
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * On confirm, ValueWithFlag(-1f, false) is posted on rxEventBus before the presenter clears
     * the cart.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.clear) {
            val alertColors =
                presenter.preferenceHelper.configuration?.commonSettings?.colorsAndroid?.allert

            val builder = AlertDialog.Builder(requireActivity())

            builder.setMessage(parseHtmlText("<font color='${alertColors?.fontColor}'>${getString(
                R.string.bucket_clear_question
            )}</font>"))
            builder.setNegativeButton(R.string.bucket_clear_cancel) { dialog, _ -> dialog.dismiss() }
            builder.setPositiveButton(R.string.bucket_clear_confirm, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    rxEventBus.post(ValueWithFlag(-1f, false))
                    presenter.clearCart()
                }
            })

            val dialog = builder.create()
            dialog.show()

            dialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.parseColor(
                    alertColors?.background
                ))
            )
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                Color.parseColor(
                    alertColors?.fontColorLink
                )
            )
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                Color.parseColor(
                    alertColors?.fontColorLink
                )
            )

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun showPromoError(errorMessage: String) {
        val alertColors =
            presenter.preferenceHelper.configuration?.commonSettings?.colorsAndroid?.allert

        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(parseHtmlText("<font color='${alertColors?.fontColor}'>$errorMessage</font>"))
        builder.setPositiveButton(R.string.clear) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(
            alertColors?.background
        )))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(Color.parseColor(alertColors?.fontColorLink))
    }

    /**
     * The discounted total is shown with the currency, then the gift and bonus texts are
     * recomputed.
     */
    override fun showDiscount(totalWithBonus: Float) {

        val locale = presenter.preferenceHelper?.configuration?.commonSettings?.locale
        text_total_value_wth_bonus.text = "${formatPrice(totalWithBonus)} ${locale?.currency}"
        updateGiftAvailability()
        updateBonusProgress()
    }

    /**
     * Both spans cover the whole string; the text carries no currency, and several methods parse
     * it back into a number.
     */
    fun setStrikethroughTotal(balance: String) {
        val string = SpannableString(balance)
        string.setSpan(StrikethroughSpan(), 0, balance.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        string.setSpan(StyleSpan(Typeface.BOLD), 0, balance.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        text_total_value_no_bonus.text = string
    }

    /**
     * Runs only while the bonus panel is visible. The cap is total times limit divided by 100 in
     * integer math, and the progress text is "applied/smaller of cap and bonuses".
     */
    private fun updateBonusProgress() {

        val locale = presenter.preferenceHelper?.configuration?.commonSettings?.locale

        if (container_bonus_payment.isVisible()) {

            val total =
                text_total_value_no_bonus?.text?.toString()?.replace(locale?.currency!!, "")?.trim()
                    ?.toFloat()?.toInt()
            val limit = presenter.preferenceHelper.configuration?.activeSettings?.cashback?.limit
            val appliedDiscount = presenter.appliedDiscount
            // Example: a total of "1250.0" gives 1250; with limit 20 the cap is 250. Bonuses of
            // 400 give "0.0/250", and bonuses of 100 give "0.0/100".
            val total2 = total!! * limit!! / 100
            val bonuses = presenter.preferenceHelper.currentUser!!.bonuses

            bonusProgress = if (total2 > bonuses) {
                "$appliedDiscount/$bonuses"
            } else {
                "$appliedDiscount/$total2"
            }
        }
    }

    /**
     * The first chef-gift level is the threshold. A selected gift whose value exceeds the total is
     * dropped, a total below the threshold yields the unavailable text with the missing amount,
     * and otherwise the available text uses a reached level.
     */
    private fun updateGiftAvailability() {
        val locale = presenter.preferenceHelper?.configuration?.commonSettings?.locale

        if (container_bonus_gift.isVisible()) {

            // Read the total once the text view has been laid out with the latest value
            text_total_value_no_bonus.post {

                val total =
                    text_total_value_no_bonus?.text?.toString()?.replace(locale?.currency!!, "")?.trim()
                        ?.parseLocalizedFloat()

                // An empty level list makes first() throw NoSuchElementException.
                var summ = presenter.preferenceHelper.configuration?.activeSettings?.chefGift?.levels?.first()
                    ?.toFloat()

                val position = presenter.preferenceHelper.giftPositions

                val currentLocale = presenter.preferenceHelper?.configuration?.commonSettings?.locale

                if (summ != null && total != null) {

                    if (position != null) {
                        if (total < position.value?.toInt()!!) {
                            presenter.preferenceHelper.giftPositions = null
                        }
                    }


                    // Example with levels ["1000","2000"]: a total of 800 gives a missing amount
                    // of 200.0; any "-" characters are then removed from the formatted text.
                    if (summ > total) {
                        val result = summ - total
                        val entity = String.format(
                            getString(R.string.gift_unavailable_desc),
                            result.toString(),
                            currentLocale?.currency
                        )
                        giftTitle = entity.replace("-", "")

                    } else if (summ <= total) {
                        // Every reached level is collected, but giftTitle is overwritten each
                        // time, so the last reached level in list order wins; a total of 1500
                        // gives "1000".
                        val gifts = mutableListOf<String>()

                        presenter.preferenceHelper.configuration?.activeSettings?.chefGift?.levels!!.forEach {
                            if (total >= it.toInt()) {
                                gifts.add(it)
                            }
                        }

                        gifts.forEach {
                            val entity = String.format(
                                getString(R.string.gift_available_desc),
                                it,
                                currentLocale?.currency
                            )
                            giftTitle = entity
                        }
                    }
                }
            }
        }
    }

    /**
     * The discount comes from the activity presenter rather than this presenter, so the title
     * reflects the value set by openOrderCheckout or the last initViews.
     */
    private fun updateBonusTitle() {

        val discount = (activity as CheckoutActivity).presenter.getAppliedDiscount()
        val locale = presenter?.preferenceHelper?.configuration?.commonSettings?.locale
        if (discount == 0f) {
            text_bonus_title.text = getString(R.string.bucket_pay_bonuses)
        } else {
            text_bonus_title.text = getString(R.string.bucket_bonuses_applied, "$discount ${locale?.currency}")
        }
        presenter.updateTotals()
    }

    /**
     * Example: a gift valued "1000" with totalSum 950 is cleared, the cart is saved and the title
     * resets. Unlike updateGiftAvailability, this also saves and updates the text.
     */
    private fun clearUnavailableGift() {

        val position = presenter.preferenceHelper.giftPositions
        if (position != null) {
            if (presenter.totalSum < position.value!!.toInt()) {
                presenter.preferenceHelper.giftPositions = null
                presenter.saveCartItems()
                text_gift_title.text = getString(R.string.bucket_gift_choose)
            }
        }
    }

}
