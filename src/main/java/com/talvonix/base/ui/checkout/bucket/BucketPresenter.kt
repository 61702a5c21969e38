/*
 * Runs the cart screen: it reads positions flagged newOrder from Realm, turns them into OrderDraft
 * rows, adds the promo and gift selections kept in preferenceHelper, and hands the result to
 * BucketView. A stored BucketBalance row holds the cart sum. refreshBalance copies it into
 * totalSum, drops the selected gift when the sum falls below a gift level, and shows totals minus
 * appliedDiscount, which is capped at a cashback percentage of totalSum. validateAndSubmitOrder
 * sends the cart for server validation. On an error it updates local prices, flags, balance and
 * discount from the reply; otherwise it opens checkout. checkDeliverySchedule compares today's
 * weekday and time with the configured schedule and shows either a closed dialog or the cart
 * alert.
 */
package com.talvonix.base.ui.checkout.bucket

import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.queryLast
import com.vicpin.krealmextensions.save

import com.talvonix.base.data.model.local.BucketBalance
import com.talvonix.base.data.model.local.OrderDraft
import com.talvonix.base.data.model.remote.request.OrderDetailsRequest
import com.talvonix.base.data.model.remote.request.OrderDetailsWrapperRequest
import com.talvonix.base.data.model.remote.request.OrderPositionRequest
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.MenuPositionResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.data.model.remote.response.UserResponse
import com.talvonix.base.mvp.presenter.MvpBasePresenter
import com.talvonix.base.util.UserUpdatedEvent
import com.talvonix.base.util2.ObservableSchedulers
import com.talvonix.base.util2.RxEventBus
import com.talvonix.base.util2.ifNotNull
import moxy.InjectViewState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@InjectViewState
class BucketPresenter : MvpBasePresenter<BucketView>() {

    /**
     * Cart sum copied from the stored balance in refreshBalance; the cashback cap is a percentage
     * of this value.
     */
    var totalSum = 0f
    /**
     * Bonus amount subtracted from the shown totals; updateTotals and clampAppliedDiscount cap it,
     * and applyDiscountToOrder writes it into the stored order.
     */
    var appliedDiscount: Float = 0.0f
    /**
     * Must be assigned before loadUserInfo gets a reply without an error, or the post throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rxEventBus: RxEventBus
    private var giftThresholds: List<String>? = null


    /**
     * from and to are parallel lists of "HH:mm" strings, so to must be at least as long as from
     * and both must be non-null. Each pair with two non-blank sides has its hour and minute set on
     * today's calendar. For example, "09:30" gives hour 9 and minute 30. If no pair contains now,
     * the closed dialog is shown; otherwise the cart alert is.
     */
    private fun checkTimeInRange(range: ConfigurationResponse.Range, now: Date) {
        val fromTimes = range.from!!
        val toTimes = range.to!!
        var inRange = false

        for ((index, startTimeStr) in fromTimes.withIndex()) {
            val endTimeStr = toTimes[index]
            if (startTimeStr.isNotEmpty() && endTimeStr.isNotEmpty()) {
                val calendarStartTime = Calendar.getInstance()
                val calendarEndTime = Calendar.getInstance()

                calendarStartTime.set(
                    Calendar.HOUR_OF_DAY,
                    startTimeStr.substring(0, startTimeStr.indexOf(":")).toInt()
                )
                calendarEndTime.set(
                    Calendar.HOUR_OF_DAY,
                    endTimeStr.substring(0, endTimeStr.indexOf(":")).toInt()
                )

                calendarStartTime.set(
                    Calendar.MINUTE,
                    startTimeStr.substring(startTimeStr.indexOf(":") + 1, startTimeStr.length).toInt()
                )
                calendarEndTime.set(
                    Calendar.MINUTE,
                    endTimeStr.substring(endTimeStr.indexOf(":") + 1, endTimeStr.length).toInt()
                )

                // Both comparisons are strict, so a time exactly on a bound does not count as
                // inside.
                if (now.after(calendarStartTime.time) && now.before(calendarEndTime.time)) {
                    inRange = true
                    break
                }
            }
        }

        if (!inRange) {
            view.showClosedDialog()
        } else {
            showCartAlert()
        }
    }



    /**
     * Does nothing without a stored configuration. pickupModuleEnabled must be non-null, and the
     * schedule from activeSettings must be non-null in the branches that use it.
     */
    fun checkDeliverySchedule() {
        if (preferenceHelper.configuration != null) {
            val configResponse = preferenceHelper.configuration

            val scheduleList: List<ConfigurationResponse.Schedule>? = if (configResponse?.commonSettings?.pickupModuleEnabled!!) {
                if (preferenceHelper.pickupFlag == "true") {
                    // Always use selectedSpot for schedule when preferenceHelper.pickupFlag is "true"
                    preferenceHelper.selectedSpot?.schedule
                } else {
                    // If pickupModuleEnabled is true, but pickupFlag is not "true",
                    // use schedule from activeSettings
                    configResponse.activeSettings?.schedule!!
                }
            } else {
                // If pickupModuleEnabled is false, use schedule from activeSettings
                configResponse.activeSettings?.schedule!!
            }

            val cityId = preferenceHelper.selectedCity?.id
            val nowCal = Calendar.getInstance()

            // Day numbering used by the schedule: Monday = 1 ... Sunday = 7
            val currentDay = nowCal[Calendar.DAY_OF_WEEK].let {
                // Calendar counts Sunday as 1 and Monday as 2. Wednesday (4) therefore becomes 3,
                // and Sunday (1) becomes 7.
                if (it == Calendar.SUNDAY) 7 else it - 1
            }
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val now = nowCal.time

            // Only schedules for the selected city are checked, so a null city id skips them all.
            scheduleList?.forEach { schedule ->
                if (cityId != null && schedule.cityId == cityId) {
                    // A range that covers today runs the time check and ends the loop. A range
                    // that does not cover today shows the cart alert and moves on, so the alert
                    // can be shown once for each such range.
                    for (range in schedule.range!!) {
                        val dayString = range.day!!
                        if (dayString.contains("-")) {
                            // The dash form is read as single digits at positions 0 and 2. For
                            // example, "1-5" on Saturday (6) gives toDay 5 < 6, so the alert is
                            // shown and the next range is tried.
                            val fromDay = dayString.substring(0, 1).toInt()
                            val toDay = dayString.substring(2, 3).toInt()
                            if (fromDay > currentDay || toDay < currentDay) {
                                showCartAlert()
                                continue
                            }
                            checkTimeInRange(range, now)
                            break
                        }
                        if (dayString.contains(",")) {
                            // The comma form is matched as whole entries. For example, "1,3,5" on
                            // Wednesday contains "3" and goes to the time check.
                            val listDays = dayString.split(",")
                            if (listDays.contains(currentDay.toString())) {
                                checkTimeInRange(range, now)
                                break
                            }
                            showCartAlert()
                            continue
                        }
                        // A one-character day string matches only when it equals today's number.
                        if (dayString.length == 1) {
                            if (dayString.contains(currentDay.toString())) {
                                checkTimeInRange(range, now)
                                break
                            }
                            showCartAlert()
                        }
                    }
                }
            }
        }
    }


    private fun showCartAlert() {
        val alertInCart = preferenceHelper.configuration?.activeSettings?.alertInCart
        // enabled must be non-null whenever alertInCart is present.
        if (alertInCart != null && alertInCart.enabled!!) {
            view.showAlertInCart(alertInCart.text)
        }
    }



    init {
        val objects = Positions()
    }

    /**
     * Runs only when a token is stored. A reply without an error posts UserUpdatedEvent before
     * updating the view, an error text goes to showMessage, and a failure is only printed.
     */
    fun loadUserInfo() {
        if (preferenceHelper.token.isNotEmpty()) {
            val disposable = dataManager.getUserInfo()
                .compose(ObservableSchedulers.ioToMainTransformer())
                .subscribe({ userInfoResponse: UserResponse ->
                    if (userInfoResponse.error == null) {
                        rxEventBus.post(UserUpdatedEvent())
                        view.showUserInfo(userInfoResponse)
                    } else {
                        view.showMessage(userInfoResponse.error)
                    }
                }, { it.printStackTrace() })
            addSubscription(disposable)
        }
    }

    /**
     * Uses the most recently stored menu response. Additions are sorted in place when there are at
     * least two, and the view can receive null when nothing is stored.
     */
    fun loadMenuPositions() {
        val dishes = MenuPositionResponse().queryLast()
        val list = dishes?.additions
        if (list != null && list.size > 1) {
            list.sortWith(PositionComparator())
        }
        view.showAdditions(list)
    }

    /**
     * Each cart position becomes one draft: name goes into comment, price into weight, and
     * multipliers into itemIds. The list is then passed, with the stored promo and gift
     * selections, to the collectors before the emptiness check.
     */
    fun saveCartItems() {
        val orders = Positions().query { equalTo("newOrder", true) }
            .toList()
        val items: MutableList<OrderDraft> = ArrayList()
        for (position in orders) {
            val order = OrderDraft()
            order.orderId = position.id
            order.comment = position.name
            order.quantity = position.currentMulti
            order.weight = position.price
            order.itemIds = position.multipliers
            items.add(order)
        }
        val previousDish = preferenceHelper.selectedPosition
        ifNotNull(previousDish, PromoPositionCollector(items))
        val previousGift = preferenceHelper.selectedGift
        ifNotNull(previousGift, GiftPositionCollector(items))
        if (items.isEmpty()) {
            view.showEmptyView()
        } else {
            view.showCartItems(items)
        }

        val moduleData = preferenceHelper.configuration
        // Cached here from the configuration; refreshBalance reads the levels again itself.
        giftThresholds = moduleData?.activeSettings?.chefGift?.levels
    }


    /**
     * For example, totalSum 1000 with limit 30 gives a cap of 300. An appliedDiscount of 500 is
     * cut to 300 and shown as the bonus, and the discounted total becomes 700. If the discount is
     * at least totalSum, 0 is shown instead.
     */
    fun updateTotals() {
        var discountTotal = 0f

        val cfg = preferenceHelper.configuration
        val percentLimit = cfg?.activeSettings?.cashback?.limit!!
        val maxByLimit = (totalSum * percentLimit).toFloat() / 100f

        if (appliedDiscount > maxByLimit) {
            appliedDiscount = maxByLimit
            view.showBonus(appliedDiscount)
        }
        if (totalSum > appliedDiscount) {
            discountTotal = totalSum - appliedDiscount
        }
        view.showDiscount(discountTotal)
        view.showTotal(totalSum)

        // The full-total row is visible only while a discount is applied.
        view.setFullTotalVisible(appliedDiscount != 0.0f)
    }


    /**
     * Applies the same cashback cap as updateTotals without redrawing the totals. The limit must
     * be configured.
     */
    internal fun clampAppliedDiscount() {
        val cfg = preferenceHelper.configuration
        val percentLimit = cfg?.activeSettings?.cashback?.limit!!
        val maxByLimit = (totalSum * percentLimit).toFloat() / 100f
        if (appliedDiscount > maxByLimit) {
            appliedDiscount = maxByLimit
            view.showBonus(appliedDiscount)
        }
    }


    /**
     * Marks the position as in the cart and adds quantity to its count. An unknown id changes
     * nothing, and the stored balance is not touched here.
     */
    fun addItemQuantity(item: OrderDraft, quantity: Int) {
        val position = Positions().queryFirst { equalTo("id", item.orderId) }
        position?.newOrder = true
        if (position != null) {
            position.currentMulti = position.currentMulti + quantity
        }
        position?.save()
    }

    fun removeItem(item: OrderDraft, quantity: Int) {

        val selectedDish = preferenceHelper.selectedPosition
        val selectedGift = preferenceHelper.selectedGift


        // Removing a gift row clears the promo selection whose id equals the row's orderId.
        if (item.isGift) {
            ifNotNull(selectedDish) {
                if (it.id == item.orderId) {
                    preferenceHelper.selectedPosition = null
                }
            }
        }

        // Removing an urgent row clears the selected gift whose id equals the row's giftId.
        if (item.isUrgent) {
            ifNotNull(selectedGift) {
                if (it.id == item.giftId) {
                    preferenceHelper.selectedGift = null
                }
            }
        }


        // The count is reduced before PositionNormalizer receives the position, which is then
        // saved or removed by that helper.
        val dish = Positions().queryFirst(IdQueryBuilder(item))
        if (dish != null) {
            dish.currentMulti = dish.currentMulti - quantity
        }

        ifNotNull(dish, PositionNormalizer)

        showGifts()
        showPositions()
    }

    /**
     * The reply is discarded; only failures are printed.
     */
    fun loadStreets() {
        val disposable = dataManager.getStreets()
            .compose(ObservableSchedulers.ioToMainTransformer())
            .subscribe({ }, { it.printStackTrace() })
        addSubscription(disposable)
    }


    /**
     * Sends the city, promo, gift and every newOrder position with its count and price. A non-null
     * errorMessage in the reply means the order was rejected and the returned order is applied
     * locally.
     */
    fun validateAndSubmitOrder() {
        val order = OrderDetailsWrapperRequest()
        val request = OrderDetailsRequest()
        val positions = ArrayList<OrderPositionRequest>()

        val selectedCity = preferenceHelper.selectedCity
        request.cityId = selectedCity?.id

        val previousDish = preferenceHelper.selectedPosition
        ifNotNull(previousDish, PromocodeSetter(request))

        val previousGift = preferenceHelper.selectedGift
        ifNotNull(previousGift, GiftIdSetter(request))

        val dishes = Positions().query { equalTo("newOrder", true) }
        for (item in dishes) {
            val position = OrderPositionRequest()
            position.productId = item.id
            position.quantity = item.currentMulti
            position.price = item.price
            positions.add(position)
        }
        request.positions = positions
        order.order = request
        val disposable = dataManager.validateOrder(order)
            .compose(ObservableSchedulers.ioToMainTransformer())
            .subscribe({ validateResponse ->
                if (validateResponse.errorMessage != null) {

                    val orderData = validateResponse.order
                    orderData?.promocode?.let { code ->
                        ifNotNull(code) {
                            // An empty promocode in the reply drops the selected promo.
                            if (it.isEmpty()) {
                                preferenceHelper.selectedPosition = null
                                showPositions()
                            }
                        }
                    }

                    orderData?.giftId?.let { code ->
                        ifNotNull(code) {
                            // A giftId of 0 in the reply drops the selected gift.
                            if (it == 0) {
                                preferenceHelper.selectedGift = null
                                showGifts()
                            }
                        }
                    }

                    val orderPositions = orderData?.positions
                    for (item in dishes) {
                        item.apply {

                            // The reply must contain a positions list. If it is empty, every item
                            // leaves the cart. Otherwise, items the server kept take its price and
                            // the others leave the cart.
                            if (orderPositions!!.isEmpty()) {
                                newOrder = false
                            } else {
                                if (orderPositions.any { it?.id == item.id }) {
                                    val newItem = orderPositions.first { it?.id == item.id }
                                    price = newItem!!.price!!
                                } else {
                                    newOrder = false
                                }
                            }

                            this.save()
                        }
                    }

                    // Rebuilds the balance from the remaining items as count times price. For
                    // example, 2 × 150 + 1 × 80 gives 380. The selected promo is then added
                    // through BalanceAccumulator.
                    val savedBalanceRealm = BucketBalance().queryFirst()
                    savedBalanceRealm?.balance = 0F
                    for (item in Positions().query { equalTo("newOrder", true) }) {
                        savedBalanceRealm?.balance = savedBalanceRealm?.balance?.plus((item.currentMulti * item.price)) ?: 0f
                    }

                    val previousDish = preferenceHelper.selectedPosition
                    ifNotNull(previousDish, BalanceAccumulator(savedBalanceRealm))


                    if (savedBalanceRealm != null) {
                        savedBalanceRealm?.save()
                    }
                    // The order matters: the cart list is redrawn, refreshBalance moves the new
                    // sum into totalSum, and only then is the discount capped. Capping first would
                    // use the old total.
                    saveCartItems()

                    refreshBalance()

                    clampAppliedDiscount()

                    view.showPromoError(validateResponse.errorMessage!!)
                    // Requires a stored balance row; without one this throws.
                    view.showDiscount(savedBalanceRealm?.balance!! - appliedDiscount)
                } else {
                    view.openOrderCheckout()
                }
            }, { it.printStackTrace() })
        addSubscription(disposable)
    }


    /**
     * When no balance row exists, it creates one with 0 and leaves the totals as they are. The
     * chefGift levels must be configured and numeric.
     */
    fun refreshBalance() {
        val savedBalanceRealm = BucketBalance().queryAll()
        if (savedBalanceRealm.isNotEmpty()) {

            totalSum = savedBalanceRealm.first().balance
            val balance = savedBalanceRealm.first().balance

            val configResponse = preferenceHelper.configuration
            val giftThresholds = configResponse?.activeSettings?.chefGift?.levels!!

            // Every level above the balance deselects the stored gift and refreshes the gift view.
            // For example, levels "500" and "1000" with a balance of 700 trigger this once.
            giftThresholds.forEach { threshold ->
                if (balance < threshold.toDouble()) {
                    val gift = Positions().queryFirst { equalTo("isSelectedGift", true) }
                    gift?.selectedGift = false
                    gift?.newOrder = false
                    if (gift != null) {
                        gift?.save()
                    }
                    showGifts()
                }
            }

            // Shows the stored sum and that sum minus the applied discount.
            view.showTotal(balance)
            view.showDiscount(savedBalanceRealm.first().balance - appliedDiscount)

        } else {
            val savedBalanceRealm = BucketBalance(0f)
            savedBalanceRealm?.save()
        }
    }

    /**
     * quantity is an amount added to or subtracted from the stored sum; it is not clamped at zero.
     * Without a stored row nothing is saved.
     */
    fun updateBalance(quantity: Float, plus: Boolean) {
        var savedBalanceRealm = BucketBalance().queryFirst()
        if (plus) {
            savedBalanceRealm?.balance = savedBalanceRealm?.balance?.plus(quantity) ?: 0f
        } else {
            savedBalanceRealm?.balance = savedBalanceRealm?.balance?.minus(quantity) ?: 0f
        }

        savedBalanceRealm?.save()
    }

    fun showGifts() {
        val previousGift = preferenceHelper.selectedGift
        view.showGiftPosition(previousGift)
    }

    fun showPositions() {
        val previousDish = preferenceHelper.selectedPosition
        view.showSelectedPromo(previousDish)
    }


    /**
     * The bonus is written only when discount is true, a discount is applied and an order is
     * stored. The order is written back in every case, including null.
     */
    fun applyDiscountToOrder(
        discount: Boolean
    ) {
        val order = preferenceHelper.order

        if (discount) {
            if (appliedDiscount != 0f) {
                if (order != null) {
                    order.order?.bonuses = appliedDiscount
                }
            }
        }

        preferenceHelper.order = order

    }


    /**
     * Clears the stored order and the data manager's cart, then shows the empty state.
     */
    fun clearCart() {
        preferenceHelper.order = null
        dataManager.clearCart()
        view.showEmptyView()
    }

}
