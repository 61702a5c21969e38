/*
 * Lets the user choose between the delivery and pickup order modes and then moves on to the
 * matching screen. setupViews sets up the toolbar and asks the presenter to show the
 * configuration. showConfiguration fills two rows from the modeSelect deliveryTypes map, disables
 * rows the current city does not support, and wires their clicks. A click compares the chosen mode
 * with the stored pickupMode. A real change first shows a confirmation dialog that wipes saved
 * menu positions and the presenter's selection. Switching stores pickupMode, copies the matching
 * settings block into the saved configuration, and opens the address screen for pickup or restarts
 * MainActivity for delivery. applyConfiguration repaints the screen from
 * colorsAndroid.pickupRestaurant.
 */
package com.talvonix.base.ui.mode

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.talvonix.base.LayoutIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.ViewIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.MenuPositionResponse
import com.talvonix.base.ui.address.RestaurantAddressActivity
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.ui.main.MainActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.internal.LinkedTreeMap
import com.mikepenz.materialize.util.UIUtils
import com.talvonix.base.ui.base.view.setupToolbar
import com.vicpin.krealmextensions.deleteAll
import common.view.extensions.onClick
import common.view.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ModeSelectActivity : BaseActivity(), ModeSelectView {

    override fun getLayoutResId() = LayoutIds.modeSelect

    @InjectPresenter
    lateinit var presenter: ModeSelectPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun setupViews(savedInstanceState: Bundle?) {
        // On API 21 and later the app bar gets top padding equal to the status bar height. Older
        // versions keep the layout's own padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val p = findViewById<AppBarLayout>(ViewIds.appBar)
            p.setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0)
        }
        val toolbar = findViewById<Toolbar>(ViewIds.toolbarView)
        // The title starts empty. showConfiguration later replaces it with selectPage.title.
        setupToolbar(toolbar, title = "")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        presenter.showConfiguration()

        // With the "openAddress" extra set to true, the address screen opens right after setup, on
        // top of this one. This happens without touching pickupMode or asking for confirmation.
        // The extra defaults to false.
        val openAddress = intent.getBooleanExtra("openAddress", false)
        if (openAddress) {
            val intent = Intent(this, RestaurantAddressActivity::class.java)
            startActivity(intent)
        }
    }

    override fun applyConfiguration(config: ConfigurationResponse) {
        // super runs first, so the base styling is applied before the pickup colours override it.
        super.applyConfiguration(config)

        val commonSettings = config.commonSettings
        val colorsAndroid = commonSettings?.colorsAndroid
        val pickupRestaurant = colorsAndroid?.pickupRestaurant
        // Without the pickup colours the layout's own colours stay
        if (pickupRestaurant == null) return

        // toolbar colors
        val toolbar = findViewById<Toolbar>(ViewIds.toolbarView)
        // Every colour below goes through Color.parseColor. Each string must be in a form it
        // accepts, such as "#RRGGBB"; otherwise parseColor throws IllegalArgumentException and the
        // rest of the repaint is skipped.
        toolbar.setBackgroundColor(Color.parseColor(pickupRestaurant?.dialogNavbarBackground))
        toolbar.setTitleTextColor(Color.parseColor(pickupRestaurant?.dialogNavbarFontColor))

        // dialog background
        val mainLayout = findViewById<LinearLayout>(ViewIds.contentLayout)
        mainLayout.setBackgroundColor(Color.parseColor(pickupRestaurant?.dialogBackground))

        // items colors
        val title1 = findViewById<TextView>(ViewIds.textTitle1)
        title1.setTextColor(Color.parseColor(pickupRestaurant?.dialogFontColor))

        val title2 = findViewById<TextView>(ViewIds.textTitle2)
        title2.setTextColor(Color.parseColor(pickupRestaurant?.dialogFontColor))

        val subtitle1 = findViewById<TextView>(ViewIds.textSubtitle1)
        // Subtitles use the inactive colour because showConfiguration reveals them only beside
        // disabled rows.
        subtitle1.setTextColor(Color.parseColor(pickupRestaurant?.dialogFontColorInactive))

        val subtitle2 = findViewById<TextView>(ViewIds.textSubtitle2)
        subtitle2.setTextColor(Color.parseColor(pickupRestaurant?.dialogFontColorInactive))

        // dividers
        val divider1 = findViewById<View>(ViewIds.divider1)
        divider1.setBackgroundColor(Color.parseColor(pickupRestaurant?.adressHrColor))

        val divider2 = findViewById<View>(ViewIds.divider2)
        divider2.setBackgroundColor(Color.parseColor(pickupRestaurant?.adressHrColor))

        val backButton = findViewById<AppCompatImageView>(ViewIds.backButton)
        // A safe call is used here because findViewById returns null when the layout has no such
        // view. SRC_IN tints the icon's opaque pixels with the navbar font colour and keeps its
        // shape.
        backButton?.setColorFilter(
            Color.parseColor(pickupRestaurant?.dialogNavbarFontColor),
            PorterDuff.Mode.SRC_IN
        )

        val closeButton = findViewById<AppCompatImageView>(ViewIds.closeButton)
        closeButton?.setColorFilter(
            Color.parseColor(pickupRestaurant?.dialogNavbarFontColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun showConfiguration(configuration: ConfigurationResponse?) {
        val commonSettings = configuration?.commonSettings
        val selectPage = commonSettings?.pages?.modeSelect
        val city = preferencesHelper.city

        // Gson stores untyped JSON objects as LinkedTreeMap, which keeps insertion order, so row
        // order follows the server's key order. The cast throws if deliveryTypes is null.
        val deliveryTypes = selectPage?.deliveryTypes as LinkedTreeMap<String, String>

        val title1 = findViewById<TextView>(ViewIds.textTitle1)
        val title2 = findViewById<TextView>(ViewIds.textTitle2)

        // values and keys iterate in the same order, so label i pairs with key i. Example:
        // {"delivery":"Delivery","pickup":"Pickup"} gives row 1 the text "Delivery" with tag
        // "delivery", and row 2 "Pickup" with tag "pickup". An empty map throws here. With a
        // single entry, row 2 keeps its layout text and a null tag.
        val deliveryLabels = deliveryTypes.values.toTypedArray()
        title1.text = deliveryLabels[0]
        title1.tag = deliveryTypes.keys.toTypedArray()[0]
        if (deliveryTypes.size > 1) {
            title2.text = deliveryLabels[1]
            title2.tag = deliveryTypes.keys.toTypedArray()[1]
        }

        // The city and both of its flags must be non-null or the !! throws. If a mode is
        // unsupported, the row tagged with it shows its subtitle and is disabled. If both flags
        // are false, both rows end up disabled.
        val isDelivery = city!!.isDelivery
        if (!isDelivery!!) {
            if (title1.tag == "delivery") {
                findViewById<View>(ViewIds.textSubtitle1).show()
                title1.isEnabled = false
            }
            if (title2.tag == "delivery") {
                findViewById<View>(ViewIds.textSubtitle2).show()
                title2.isEnabled = false
            }
        }
        val isPickup = city.isPickup
        if (!isPickup!!) {
            if (title1.tag == "pickup") {
                findViewById<View>(ViewIds.textSubtitle1).show()
                title1.isEnabled = false
            }
            if (title2.tag == "pickup") {
                findViewById<View>(ViewIds.textSubtitle2).show()
                title2.isEnabled = false
            }
        }
        // Switching away from the saved mode asks for confirmation first.
        findViewById<View>(ViewIds.modeItem1).onClick {
            // A disabled row ignores clicks. In row 1, only the tag "pickup" leads to the pickup
            // path; any other tag takes the delivery path. A null stored pickupMode means no mode
            // has been chosen yet, so the switch happens without a dialog. Example: stored "false"
            // and the user taps "pickup", so a dialog appears; stored "true" and the user taps
            // "pickup", so the address screen opens directly.
            if (title1.isEnabled) {
                if ("pickup" == title1.tag) {
                    if (presenter.preferenceHelper.pickupMode != null) {
                        if (presenter.preferenceHelper.pickupMode != "true") {
                            showModeChangeDialog { dialogInterface, i ->
                                dialogInterface.dismiss()
                                // The saved menu positions and the presenter's selection are
                                // cleared before the new mode is stored, so nothing picked under
                                // the old mode remains.
                                MenuPositionResponse().deleteAll()
                                presenter.clearSelection()
                                openAddressWithPickupMode()
                            }
                        } else {
                            openAddressWithPickupMode()
                        }
                    } else {
                        openAddressWithPickupMode()
                    }

                } else {
                    if (presenter.preferenceHelper.pickupMode != null) {
                        if (presenter.preferenceHelper.pickupMode == "true") {
                            showModeChangeDialog { dialogInterface, i ->
                                dialogInterface.dismiss()
                                MenuPositionResponse().deleteAll()
                                presenter.clearSelection()
                                openMainWithNonPickupMode()
                            }
                        } else {
                            openMainWithNonPickupMode()
                        }
                    } else {
                        openMainWithNonPickupMode()
                    }

                }
            }

        }
        // Row 2 mirrors row 1 with the checks reversed. The tag "delivery" leads to the delivery
        // path and any other tag leads to the pickup path.
        findViewById<View>(ViewIds.modeItem2).onClick {
            if (title2.isEnabled) {
                if ("delivery" == title2.tag) {
                    if (presenter.preferenceHelper.pickupMode != null) {
                        if (presenter.preferenceHelper.pickupMode == "true") {
                            showModeChangeDialog { dialogInterface, i ->
                                dialogInterface.dismiss()
                                MenuPositionResponse().deleteAll()
                                presenter.clearSelection()
                                openMainWithNonPickupMode()
                            }
                        } else {
                            openMainWithNonPickupMode()
                        }
                    } else {
                        openMainWithNonPickupMode()
                    }

                } else {
                    if (presenter.preferenceHelper.pickupMode != null) {
                        if (presenter.preferenceHelper.pickupMode != "true") {
                            showModeChangeDialog { dialogInterface, i ->
                                dialogInterface.dismiss()
                                MenuPositionResponse().deleteAll()
                                presenter.clearSelection()
                                openAddressWithPickupMode()
                            }
                        } else {
                            openAddressWithPickupMode()
                        }
                    } else {
                        openAddressWithPickupMode()
                    }

                }
            }
        }
        val toolbar = findViewById<Toolbar>(ViewIds.toolbarView)
        // This replaces the empty title that setupViews set.
        toolbar.title = selectPage?.title
    }

    /**
     * The steps run in order: store pickupMode "true", copy pickupSettings into the saved
     * configuration, then open the address screen. A missing pickupSettings block throws at the
     * !!. This activity is not finished, so back returns here.
     */
    private fun openAddressWithPickupMode() {
        preferencesHelper.pickupMode = "true"
        val config = preferencesHelper.configuration
        val settings = config?.pickupSettings
        saveSettings(settings!!)
        val intentAddress = Intent(this, RestaurantAddressActivity::class.java)
        startActivity(intentAddress)
    }

    /**
     * The steps run in order: store "false", save deliverySettings (which must exist), then store
     * a spot whose only set field is the delivery spot name. NEW_TASK with CLEAR_TASK clears the
     * current task, so MainActivity becomes its root and back does not return here.
     */
    private fun openMainWithNonPickupMode() {
        preferencesHelper.pickupMode = "false"
        val config = preferencesHelper.configuration
        val settings = config?.deliverySettings
        saveSettings(settings!!)
        val spot = ConfigurationResponse.SpotModel()
        spot.name = getString(ResourceIds.deliverySpotName)
        preferencesHelper.setSpot(spot)
        val i = Intent(this@ModeSelectActivity, MainActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)
    }

    private fun saveSettings(settings: ConfigurationResponse.Settings) {
        // The configuration is read fresh from preferences and only its settings field is
        // replaced. If nothing is stored, saveConfiguration receives null.
        val configuration = preferencesHelper.configuration
        configuration?.settings = settings
        preferencesHelper.saveConfiguration(configuration)
    }

    private fun showModeChangeDialog(listener: DialogInterface.OnClickListener) {

        val configuration = presenter.preferenceHelper.configuration
        val commonSettings = configuration?.commonSettings
        val allert = commonSettings?.colorsAndroid?.allert

        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(ResourceIds.modeChangeMessage))

        // Cancel only closes the dialog. The positive listener passed in does its own dismiss
        // before switching modes.
        builder.setNegativeButton(ResourceIds.modeChangeCancel) { dialogInterface, i -> dialogInterface.dismiss() }

        builder.setPositiveButton(ResourceIds.modeChangeConfirm, listener)
        val dialog = builder.create()
        // Colours are applied after show() because AlertDialog.getButton returns null until the
        // dialog has been shown.
        dialog.show()

        // set dialog background
        val window = dialog.window
        // The window background becomes a flat colour taken from allert.background.
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(allert?.background)))

        // paint ok and cancel buttons
        val cancelBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        // Both buttons use the same link colour, allert.fontColorLink.
        cancelBtn.setTextColor(Color.parseColor(allert?.fontColorLink))

        val agreeBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        agreeBtn.setTextColor(Color.parseColor(allert?.fontColorLink))
    }
}
