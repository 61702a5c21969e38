/*
 * Shows one active delivery order with a map of the courier's position. setupViews requests the
 * map asynchronously and asks the presenter to load the order named by the "orderId" extra. The
 * presenter answers through showOrder, which fills the texts and then requests courier coordinates
 * that come back to showCourierLocation, or through showEmptyOrder, which closes the screen.
 * applyConfiguration colors the views from server settings. A receiver registered in onCreate and
 * unregistered in onDestroy closes the screen with RESULT_OK when the cancel-order broadcast
 * arrives.
 */
package com.talvonix.base.ui.order.details.delivery

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.talvonix.base.ApiConfig
import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.ViewIds
import com.talvonix.base.data.model.remote.response.ActiveOrderResponse
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.service.SuperdostavkaMessagingService
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.ui.feedback.FeedbackActivity
import com.talvonix.base.util2.ifNotNull
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import common.view.extensions.drawableToBitmap
import kotlinx.android.synthetic.main.activity_delivery_order_details.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.mikepenz.materialize.util.UIUtils
import common.view.extensions.onClick
import common.view.extensions.hide as gone
import common.view.extensions.invisible
import common.view.extensions.show as visible
import com.talvonix.base.ui.base.view.setupToolbar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DeliveryOrderDetailsActivity : BaseActivity(), DeliveryOrderDetailsView, OnMapReadyCallback {
    // Closes the screen with RESULT_OK when the messaging service broadcast arrives
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
    @InjectPresenter
    lateinit var presenter: DeliveryOrderDetailsPresenter

    @ProvidePresenter
    fun providePresenter() = presenter
    /**
     * Stays null until onMapReady runs; courier positions that arrive before that are not drawn.
     */
    private var map: GoogleMap? = null
    /**
     * Created on the first valid position and only moved afterwards, so the map holds one car
     * marker at most.
     */
    private var marker: Marker? = null

    override fun getLayoutResId() = LayoutIds.activity_delivery_order_details

    override fun setupViews(savedInstanceState: Bundle?) {
        // Status bar height is added as top padding only on Lollipop and later, pushing the
        // toolbar content below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val statusBarHeight = UIUtils.getStatusBarHeight(this)
            toolbar_wrapper.setPadding(0, statusBarHeight, 0, 0)
        }
        setupToolbar(toolbar_view, showBack = true, title = "")
        (fragmentManager.findFragmentById(ViewIds.map_fragment) as MapFragment).getMapAsync(this)
        // -1 is passed when the intent carries no order id.
        presenter.loadOrder(intent.getIntExtra("orderId", -1))
    }

    override fun showCourierLocation(latitude: Double, longitude: Double) {
        // Coordinates of exactly 0,0 mean no known location: the placeholder is shown and an
        // existing marker is left where it was.
        if (latitude == 0.0 && longitude == 0.0) {
            container_placeholder.visible()
        } else if (map != null) {
            container_placeholder.gone()
            val courierPosition = LatLng(latitude, longitude)
            if (marker != null) {
                marker?.position = courierPosition
            } else {
                marker = map?.addMarker(
                    MarkerOptions()
                        .position(courierPosition)
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                drawableToBitmap(
                                    ContextCompat.getDrawable(
                                        this,
                                        DrawableIds.marker_car
                                    )!!
                                )
                            )
                        )
                )
            }
            // Each update recentres the camera on the courier at zoom 16.
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(courierPosition, 16f))
        }
    }

    override fun showEmptyOrder() {
        finish()
        // finish only marks this screen to close, so the feedback screen is still started
        // afterwards when the user's feedback passes ifNotNull.
        preferencesHelper.user?.feedback.ifNotNull {
            Intent(this, FeedbackActivity::class.java)
                .let(::startActivity)
        }
    }

    override fun showOrder(order: ActiveOrderResponse?) {
        toolbar_view.title = "Заказ №" + order?.id
        // Delivery time is expected as "yyyy-MM-dd HH:mm:ss"; it is then shown as hours and
        // minutes, with a day-and-month label for other days.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dayFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

        // A missing or unparsable delivery time becomes null instead of throwing.
        val deliveryTime = try { dateFormat.parse(order?.deliveryTime ?: "") } catch (e: ParseException) { null }
        val today = Calendar.getInstance()
        val deliveryCalendar = Calendar.getInstance()
        // With no delivery time the calendar falls back to now, so the check below picks the
        // "сегодня" branch and dayFormat never formats a null date.
        deliveryCalendar.time = deliveryTime ?: today.time

        // Both year and day of year must match; the same calendar day in another year gets a
        // day-and-month label.
        val day = if (deliveryCalendar[Calendar.YEAR] == today[Calendar.YEAR] &&
            deliveryCalendar[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
        ) {
            "сегодня"
        } else {
            dayFormat.format(deliveryTime)
        }

        text_order_number.text = getString(ResourceIds.order_number, order?.id?.toString())
        text_order_status.text = order?.statusName
        // An order with no delivery time in this format shows no time
        if (deliveryTime != null) {
            text_delivery.text = getString(ResourceIds.delivery_time, day, timeFormat.format(deliveryTime))
            // Pickup orders replace the delivery wording with the pickup wording for the same day
            // and time.
            if (order?.isPickupApp!!) {
                text_delivery.text = getString(ResourceIds.pickup_time, day, timeFormat.format(deliveryTime))
            }
            text_delivery.visible()
        }

        // A null or empty name and the literal string "false" all show the not-assigned text.
        if (order!!.courierName?.isEmpty() == false) {
            if (!order?.courierName?.equals("false")!!) {
                text_courier_name.text = getString(ResourceIds.courier_name, order?.courierName)
            } else {
                text_courier_name.text = getString(ResourceIds.courier_not_assigned)
            }
        } else {
            text_courier_name.text = getString(ResourceIds.courier_not_assigned)
        }

        // The call button gets a listener only when a phone number is present; otherwise no
        // listener is set here.
        if (order.courierPhone?.isEmpty() == false) {
            val phone = order.courierPhone
            callBtn.onClick {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phone")
                startActivity(intent)
            }
        }

        // Only the "sent" and "created" statuses change the header; any other status leaves it as
        // it was.
        if (order.status.equals("sent")) {
            text_position.text = getString(ResourceIds.list_delivery)
        } else if (order.status.equals("created")) {
            text_position.text = getString(ResourceIds.list_arrival)
        }

        // Runs after the delivery-time block, so "created" replaces any time shown with the
        // pending text, and "unpaid" hides the line while keeping its space.
        order.status?.let {
            when (it) {
                "created" -> {
                    text_delivery.text = getString(ResourceIds.delivery_time_pending)
                }
                "unpaid" -> {
                    text_delivery.invisible()
                }
            }
        }

        // Courier coordinates are requested only once the order is displayed, using its id.
        presenter.loadCourierCoordinates(order.id)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
    }

    override fun applyConfiguration(config: ConfigurationResponse) {
        // The base class handles its shared configuration first; the calls below then set this
        // screen's own colors.
        super.applyConfiguration(config)
        val navbar = config.commonSettings?.colorsAndroid?.navbar
        val dr = ContextCompat.getDrawable(this, DrawableIds.button_background) as GradientDrawable
        dr.setColor(Color.parseColor(navbar?.backgroundButton))
        dr.setStroke(2, Color.parseColor(navbar?.borderButton))

        val mainColors = config.commonSettings?.colors?.main
        toolbar_view.setBackgroundColor(Color.parseColor(mainColors?.startnavbar))
        toolbar_view.setTitleTextColor(Color.parseColor(mainColors?.fontColorHead))

        val delivery = config.commonSettings?.colorsAndroid?.delivery
        layoutBottom.setBackgroundColor(Color.parseColor(delivery?.background))
        container_placeholder.setBackgroundColor(Color.parseColor(delivery?.backgroundDelivery))
        courier_status.setTextColor(Color.parseColor(delivery?.fontColorComment))
        text_position.setTextColor(Color.parseColor(delivery?.fontColorComment))
        text_order_number.setTextColor(Color.parseColor(delivery?.fontColorDelivery))
        text_order_status.setTextColor(Color.parseColor(delivery?.fontColorDelivery))
        text_delivery.setTextColor(Color.parseColor(delivery?.fontColor))
        callBtn.setTextColor(Color.parseColor(delivery?.fontColorCall))
        text_courier_name.setTextColor(Color.parseColor(delivery?.fontColorCorriere))
        ivCall?.setColorFilter(Color.parseColor(delivery?.fontColorCall), PorterDuff.Mode.SRC_IN)
        // The car image path from the settings is appended to ApiConfig.baseUrl and loaded into
        // the courier car view.
        Glide.with(this).load(ApiConfig.baseUrl + delivery?.carUrl).into(courier_car)
        var arrow = ContextCompat.getDrawable(this, DrawableIds.arrow)
        var arrow2 = ContextCompat.getDrawable(this, DrawableIds.arrow2)

        // MULTIPLY tints the arrow drawables with the button image color from the delivery
        // settings.
        arrow?.colorFilter = PorterDuffColorFilter(Color.parseColor(delivery?.buttonImg), PorterDuff.Mode.MULTIPLY)
        arrow2?.colorFilter = PorterDuffColorFilter(Color.parseColor(delivery?.buttonImg), PorterDuff.Mode.MULTIPLY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate and removed in onDestroy, so the receiver lives for the
        // activity's whole lifetime.
        registerReceiver(finishReceiver, IntentFilter(SuperdostavkaMessagingService.receiveCancelOrderAction))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(finishReceiver)
    }
}
