/*
 * Shows one pickup order on a Moxy-backed screen. setupViews wires the positions list and the
 * ready button, then reads the order id from the launching intent and asks the presenter to load
 * it. The presenter answers through showOrder, showEmptyOrder or showPickupConfirmed. showOrder
 * fills the texts, formats the delivery time, and then picks the status icon, indicator tint and
 * button visibility from the status string. applyConfiguration recolours the toolbar, texts and
 * button from the configuration. A receiver registered in onCreate and unregistered in onDestroy
 * closes the screen with RESULT_OK when the cancel-order broadcast arrives.
 */
package com.talvonix.base.ui.order.details.pickup

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.StringIds
import com.talvonix.base.data.model.remote.response.ActiveOrderResponse
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.service.SuperdostavkaMessagingService
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.ui.feedback.FeedbackActivity
import com.talvonix.base.util2.formatPrice
import com.talvonix.base.util2.ifNotNull
import com.google.android.material.appbar.AppBarLayout

import com.mikepenz.materialize.util.UIUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import common.view.extensions.onClick
import common.view.extensions.show
import common.view.extensions.hide

class PickupOrderDetailsActivity :BaseActivity(), PickupOrderDetailsView {
    @InjectPresenter
    lateinit var presenter: PickupOrderDetailsPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Must be assigned before setupViews runs, because setupViews attaches it to the positions
     * list and showOrder feeds it the order's positions. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var positionAdapter: PickupPositionsAdapter

    override fun getLayoutResId(): Int
        = LayoutIds.pickupOrderDetails

    /**
     * The button stays visible but is disabled. Its background is swapped for the disabled
     * drawable, which replaces the cart-coloured shape that applyConfiguration set.
     */
    override fun showPickupConfirmed() {
        (findViewById<View>(ResourceIds.btn_ready_get_order) as Button).isEnabled = false
        findViewById<Button>(ResourceIds.btn_ready_get_order).setBackgroundResource(DrawableIds.bg_button_disabled)
    }

    override fun setupViews(savedInstanceState: Bundle?) {

        // On API 21 and later the app bar's top padding is set to the status bar height, so its
        // content starts below the status bar.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            val view=findViewById<AppBarLayout>(ResourceIds.app_bar_layout)
            view.setPadding(0,UIUtils.getStatusBarHeight(this),0,0)
        }
        val toolbar=findViewById<Toolbar>(ResourceIds.toolbar_view)
        // The title passed here is a single space. showOrder later sets the toolbar title to the
        // order number.
        setupToolbar(toolbar,null,true,0," ")
        findViewById<RecyclerView>(ResourceIds.recycle_positions).apply {
            adapter = positionAdapter
            // With nested scrolling off, the list does not run its own nested scroll and moves
            // with its parent instead.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@PickupOrderDetailsActivity, RecyclerView.VERTICAL, false)
        }
        // Both reads use the same default of -1. That is the id the presenter stores and loads
        // when the launching intent has no orderId extra.
        presenter.orderId = intent.getIntExtra("orderId", -1)
        presenter.loadOrder(intent.getIntExtra("orderId", -1))
        // The button only becomes visible in the cooked status, and only when the configuration
        // enables it (see showOrder).
        findViewById<Button>(ResourceIds.btn_ready_get_order).onClick {
            presenter.confirmPickup()
        }
    }

    /**
     * finish() only schedules closing, so the feedback screen still starts afterwards. It starts
     * only when the stored user has a non-null feedback value.
     */
    override fun showEmptyOrder() {
        finish()
        preferencesHelper.user?.feedback.ifNotNull {
            val intent = Intent(this@PickupOrderDetailsActivity, FeedbackActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Texts are filled in a fixed order. text_time first gets the delivery wording, then the
     * pickup wording for pickup-app orders. A "created" status then overwrites it with a string
     * resource, and "unpaid" hides its whole container.
     */
    override fun showOrder(order: ActiveOrderResponse?) {
        findViewById<Toolbar>(ResourceIds.toolbar_view).title="Заказ №${order?.id}"
        val locale=preferencesHelper.configuration?.commonSettings?.locale
        positionAdapter.setNewData(order?.positions)
        findViewById<AppCompatTextView>(ResourceIds.text_sum).text = "${order?.sum?.formatPrice()} ${locale?.currency}"
        // All three formatters use the device's default locale and time zone. The month
        // abbreviation from dayFormat therefore follows the device language. A time part of
        // 09:05:00 in deliveryTime is shown as 09:05.
        val inputFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dayFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
        val deliveryTime = inputFormatter.parse(order?.deliveryTime)
        val today = Calendar.getInstance()
        val deliveryCalendar = Calendar.getInstance()
        deliveryCalendar.time = deliveryTime
        // Comparing YEAR as well as DAY_OF_YEAR stops the same calendar day in another year from
        // counting as today. Any other day is shown as the day number and the abbreviated month.
        var day = if (deliveryCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
            && deliveryCalendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) "сегодня" else dayFormat.format(deliveryTime)
        findViewById<AppCompatTextView>(ResourceIds.text_sum).text = "${order?.sum?.formatPrice()} ${locale?.currency}"
        findViewById<AppCompatTextView>(ResourceIds.text_order_number_1).text="Заказ ${order?.id}"
        findViewById<AppCompatTextView>(ResourceIds.text_status).text= order?.statusName
        findViewById<AppCompatTextView>(ResourceIds.text_time).text="Доставка $day в ${timeFormatter.format(deliveryTime)}"
        findViewById<AppCompatTextView>(ResourceIds.text_order_code).text="Код: ${order?.code}"
        findViewById<AppCompatTextView>(ResourceIds.text_address).text=order?.address
        if(order?.isPickupApp!!){
            findViewById<AppCompatTextView>(ResourceIds.text_time).text="Забрать $day в ${timeFormatter.format(deliveryTime)}"

        }

        // The same stored configuration drives the colours below and the ready-button switch in
        // the cooked branch.
        var configuration = presenter.preferenceHelper.configuration
        val pickupColors= configuration?.commonSettings?.colorsAndroid?.pickupRestaurant
        //Цвет иконок Статуса на активном заказе
        if (pickupColors != null)
        // This tint is applied before the status branch. It stays on the view when a branch swaps
        // the image resource. In "created", "unpaid" and unlisted statuses, the icon keeps the
        // layout's drawable with this tint.
        findViewById<ImageView>(ResourceIds.image_status).setColorFilter(Color.parseColor(pickupColors?.pickupIconColorCheck), PorterDuff.Mode.SRC_IN)
        // The branches only change views and never reset them. If showOrder is called again with a
        // new status, what an earlier call showed, hid or tinted stays in place.
        when(order?.status){
            "created"-> {
                findViewById<AppCompatTextView>(ResourceIds.text_time).text = getString(
                    StringIds.order_status_created
                )
            }
            "accepted"->{
                findViewById<ImageView>(ResourceIds.image_status).setImageResource(DrawableIds.ic_status_accepted)
                if (pickupColors != null)
                findViewById<ImageView>(ResourceIds.image_status_indicator).setColorFilter(Color.parseColor(pickupColors?.pickupIconColorAccepted), PorterDuff.Mode.SRC_IN)
            }
            "production"->{
                findViewById<ImageView>(ResourceIds.image_status).setImageResource(DrawableIds.ic_status_production)
                if (pickupColors != null)
                findViewById<ImageView>(ResourceIds.image_status_indicator).setColorFilter(Color.parseColor(pickupColors?.pickupIconColorProduction), PorterDuff.Mode.SRC_IN)
            }
            "cooked"->{
                // Reaching this line needs both the cooked status and an enabled
                // orderPickupReadyBtn in pickupSettings.
                if (configuration?.pickupSettings?.orderPickupReadyBtn?.enabled!!) {
                    findViewById<Button>(ResourceIds.btn_ready_get_order).show()
                }
                findViewById<ImageView>(ResourceIds.image_status).setImageResource(DrawableIds.ic_status_cooked)
                if (pickupColors != null)
                findViewById<ImageView>(ResourceIds.image_status_indicator).setColorFilter(Color.parseColor(pickupColors?.pickupIconColorCooked), PorterDuff.Mode.SRC_IN)
            }
            "unpaid"->{
                findViewById<LinearLayout>(ResourceIds.container_time).hide()
            }
            "done"->{
                // Done reuses the cooked icon and differs only in the indicator colour.
                findViewById<ImageView>(ResourceIds.image_status).setImageResource(DrawableIds.ic_status_cooked)
                if (pickupColors != null)
                findViewById<ImageView>(ResourceIds.image_status_indicator).setColorFilter(Color.parseColor(pickupColors?.pickupIconColorDone), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Setting RESULT_OK before finishing tells the calling screen that this one closed because of
     * the cancel broadcast.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver listens for the messaging service's cancel-order action from here until
        // onDestroy unregisters it.
        registerReceiver(finishReceiver, IntentFilter(SuperdostavkaMessagingService.receiveCancelOrderAction))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(finishReceiver)
    }

    override fun applyConfiguration(config: ConfigurationResponse) {
        super.applyConfiguration(config)
        val btnColor=config.commonSettings?.colorsAndroid?.navbar
        val shape= ContextCompat.getDrawable(this, DrawableIds.bg_button) as GradientDrawable
        shape.setColor(Color.parseColor(btnColor?.backgroundButton))
        shape.setStroke(2, Color.parseColor(btnColor?.borderButton))
        var layoutColor=config.commonSettings?.colors?.main
        // The toolbar background comes from the main startnavbar colour, and its title colour from
        // fontColorHead.
        findViewById<Toolbar>(ResourceIds.toolbar_view).setBackgroundColor(Color.parseColor(layoutColor?.startnavbar))
        findViewById<Toolbar>(ResourceIds.toolbar_view).setTitleTextColor(Color.parseColor(layoutColor?.fontColorHead))

        val pickupColors= config.commonSettings?.colorsAndroid?.pickupRestaurant
        // Without the pickup colours the screen keeps the layout's
        if (pickupColors != null) {
            //Цвет шрифта под логом и адреса
            findViewById<AppCompatTextView>(ResourceIds.text_address).setTextColor(Color.parseColor(pickupColors?.pickupFontColorAdress))
            // The time line uses the address font colour, so both read alike under the restaurant
            // logo.
            findViewById<AppCompatTextView>(ResourceIds.text_time).setTextColor(Color.parseColor(pickupColors?.pickupFontColorAdress))
            //Цвет статуса
            findViewById<AppCompatTextView>(ResourceIds.text_status).setTextColor(Color.parseColor(pickupColors?.pickupStatusFontColor))
            //Цвет номера заказа
            findViewById<AppCompatTextView>(ResourceIds.text_order_number_1).setTextColor(Color.parseColor(pickupColors?.pickupOrderFontColor))
            //Цвет Код:
            findViewById<AppCompatTextView>(ResourceIds.text_order_code).setTextColor(Color.parseColor(pickupColors?.pickupKodFontColor))
            // The sum label and the sum value share the content font colour.
            findViewById<AppCompatTextView>(ResourceIds.text_sum_label).setTextColor(Color.parseColor(pickupColors?.pickupContentFontColor))
            findViewById<AppCompatTextView>(ResourceIds.text_sum).setTextColor(Color.parseColor(pickupColors?.pickupContentFontColor))

            //Цвет полосы между позициями
            findViewById<View>(ResourceIds.view_divider).setBackgroundColor(Color.parseColor(pickupColors?.pickupHrColor))

            // This background covers the content container behind the order details.
            findViewById<LinearLayout>(ResourceIds.container_content).setBackgroundColor(Color.parseColor(pickupColors?.pickupBackground))

            //Цвет иконки лога ресторана
            findViewById<ImageView>(ResourceIds.image_restaurant)?.setColorFilter(
                Color.parseColor(pickupColors?.pickupIconColorAdress), PorterDuff.Mode.SRC_IN)

            //Цвет иконки адреса
            findViewById<ImageView>(ResourceIds.image_address)?.setColorFilter(Color.parseColor(pickupColors?.pickupIconColorAdress), PorterDuff.Mode.SRC_IN)
        }
        // These cart colours come from the presenter's stored configuration, not from the config
        // argument passed to this method.
        var cartColors=presenter.preferenceHelper.configuration?.commonSettings?.colors?.cart
        val shapeOrder= ContextCompat.getDrawable(this, DrawableIds.bg_button) as GradientDrawable
        shapeOrder.setColor(Color.parseColor(cartColors?.backgroundButton))
        // GradientDrawable takes the stroke width in pixels, so the border is 2 px at every screen
        // density.
        shapeOrder.setStroke(2, Color.parseColor(cartColors?.borderButton))
        // This background lasts until showPickupConfirmed replaces it with the disabled drawable.
        findViewById<Button>(ResourceIds.btn_ready_get_order).background=shapeOrder
        findViewById<Button>(ResourceIds.btn_ready_get_order).setTextColor(Color.parseColor(cartColors?.fontColorButton))


    }


}
