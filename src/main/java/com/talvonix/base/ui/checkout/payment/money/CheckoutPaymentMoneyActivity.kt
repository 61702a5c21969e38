/*
 * Lets the user choose between paying cash without change and paying with change, and returns a
 * text label for that choice to the calling screen via setResult under resultKey. Tapping the
 * without-change row records type 0 on the presenter and finishes at once. Tapping the with-change
 * row records type 1 and shows the amount field, which is checked as the user types and again when
 * save is pressed. applyConfiguration recolors the toolbar, background, button and texts from the
 * server configuration, and skips each color that is null.
 */
package com.talvonix.base.ui.checkout.payment.money

import com.talvonix.base.ui.base.view.setupToolbar
import common.view.extensions.getStatusBarHeight
import common.view.extensions.hide
import common.view.extensions.show
import common.view.extensions.onClick
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.ui.base.view.BaseView
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity
import com.talvonix.base.util2.setUpperHintColor

import kotlinx.android.synthetic.main.activity_checkout_payment_money.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.fingerlinks.mobile.android.navigator.Navigator


/**
 * Reads the order total from the intent extra under CheckoutPaymentActivity.extras.allSumKey and
 * uses 0f when that extra is absent.
 */
class CheckoutPaymentMoneyActivity : BaseActivity(), BaseView {

    companion object {
        /**
         * The caller reads the returned label from the result intent under this key.
         */
        val resultKey: String
            get() = resultExtraKey
        private var resultExtraKey = "RESULT_PAYMENT_MONEY"
    }

    @InjectPresenter
    lateinit var presenter: CheckoutPaymentMoneyPresenter

    /**
     * One check-mark instance that is moved between the two rows, so whichever row last received
     * it shows the tint; it is assigned in setupViews before either click handler can run.
     */
    lateinit var mDrawableCheck: Drawable

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun getLayoutResId(): Int =
        LayoutIds.activityCheckoutPaymentMoney

    override fun setupViews(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pads the app bar by the status bar height so the toolbar is drawn below the status
            // bar on API 21 and above.
            app_bar_layout.setPadding(0, getStatusBarHeight(), 0, 0)
        }
        // The !! throws if the drawable resource cannot be resolved.
        mDrawableCheck = ContextCompat.getDrawable(this, DrawableIds.ic_check)!!

        setupToolbar(
            toolbar_view,
            toolbarShadow = true, titleRes = ResourceIds.checkout_payment_money_title
        )

        // The format arguments are the order total as a float and the configured currency, which
        // may be null.
        text_description.text = getString(ResourceIds.checkout_payment_money_descr).format(
            intent.getFloatExtra(CheckoutPaymentActivity.extras.allSumKey, 0f), preferencesHelper.configuration?.commonSettings?.locale?.currency
        )

        relative_without_change.onClick {
            // Tints the check mark only when a cursor color is configured; Color.parseColor throws
            // IllegalArgumentException on a malformed color string.
            if (preferencesHelper.configuration?.commonSettings?.colorsAndroid?.bill?.colorCursor != null)
            mDrawableCheck.colorFilter = PorterDuffColorFilter(Color.parseColor(preferencesHelper.configuration?.commonSettings?.colorsAndroid?.bill?.colorCursor), PorterDuff.Mode.SRC_IN)

            text_without_change.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawableCheck, null)
            text_with_change.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            relative_edit_wrapper.hide()
            // Type 0 needs no amount, so the result is set and the screen closes here without the
            // save button.
            presenter.applyPaymentType(0)
            val intent = Intent()
            intent.putExtra(resultKey, getString(ResourceIds.checkout_payment_nal_without_back))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        relative_with_change.onClick {
            if (preferencesHelper.configuration?.commonSettings?.colorsAndroid?.bill?.colorCursor != null)
            mDrawableCheck.colorFilter = PorterDuffColorFilter(Color.parseColor(preferencesHelper.configuration?.commonSettings?.colorsAndroid?.bill?.colorCursor), PorterDuff.Mode.SRC_IN)

            text_with_change.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawableCheck, null)
            text_without_change.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            relative_edit_wrapper.show()
            // Type 1 does not finish the screen; the user must enter an amount and press save.
            presenter.applyPaymentType(1)
        }

        edit_money.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

            // Shows an error while the total exceeds the typed integer. Example with total 500.0:
            // typing "450" shows the error and "500" clears it. Input that does not parse as an
            // Int, such as "12.5", becomes Int.MAX_VALUE, so no error is shown. Clearing the field
            // leaves the previous error unchanged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    if (intent.getFloatExtra(CheckoutPaymentActivity.extras.allSumKey, 0f) > (s.toString().toIntOrNull() ?: Int.MAX_VALUE)) {
                        text_input_layout_money.error = getString(ResourceIds.checkout_payment_money_error)
                    } else {
                        text_input_layout_money.error = ""
                    }
                }
            }
        })

        btn_save.onClick {
            // Save does nothing until one of the two rows has been tapped.
            if (presenter.paymentType != null) {
                if (presenter.paymentType != null && presenter.paymentType!! == 1) {
                    // The amount must be strictly greater than the total. With a total of 500.0,
                    // "600" passes, "500" fails, and text that does not parse counts as 0, which
                    // fails.
                    if (edit_money.text.toString().isNotEmpty() && intent.getFloatExtra(CheckoutPaymentActivity.extras.allSumKey, 0f) < (edit_money.text.toString().toIntOrNull() ?: 0)) {
                        val intent = Intent()
                        intent.putExtra(resultKey, getString(ResourceIds.checkout_payment_nal_with_back).format(edit_money.text.toString()))
                        // Stores the tendered amount on the presenter before the screen finishes,
                        // so the amount is saved together with the returned label.
                        presenter.applyMoneyAmount(edit_money.text.toString().toInt())
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        return@onClick
                    }
                }

                // Reached for type 1 when the amount check fails, which sets the error. For type 0
                // it returns the without-change label again.
                if (presenter.paymentType == null || presenter.paymentType!! != 0) {
                    text_input_layout_money.error = getString(ResourceIds.checkout_payment_money_error)
                } else {
                    val intent = Intent()
                    intent.putExtra(resultKey, getString(ResourceIds.checkout_payment_nal_without_back))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The home button pops the Navigator back stack when it has entries and otherwise
                // closes the activity; returning true marks the event as handled.
                if (!Navigator.with(this).utils().canGoBack(supportFragmentManager)) {
                    finish()
                } else {
                    Navigator.with(this).utils().goToPreviousBackStack()
                }
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun applyConfiguration(config: ConfigurationResponse) {
        // Each color below is applied only when it is non-null. Any value that is present must
        // parse with Color.parseColor, which throws if it cannot.
        super.applyConfiguration(config)
        val main = config.commonSettings?.colors?.main
        if (main?.startnavbar != null)
        toolbar_view.setBackgroundColor(Color.parseColor(main?.startnavbar))
        if (main?.fontColorHead != null)
        toolbar_view.setTitleTextColor(Color.parseColor(main?.fontColorHead))

        val bill = config.commonSettings?.colorsAndroid?.bill
        if (main?.background != null)
        relative_root.setBackgroundColor(Color.parseColor(config.commonSettings?.colors?.main?.background))
        if (bill?.fontColorButton != null)
        btn_save.setTextColor(Color.parseColor(bill?.fontColorButton))
        val drawable = ContextCompat.getDrawable(this, DrawableIds.button_background)
        // The cast throws unless button_background is a GradientDrawable; the stroke width of 2 is
        // given in pixels.
        val shape = drawable as GradientDrawable
        if (bill?.backgroundButton != null)
        shape.setColor(Color.parseColor(bill?.backgroundButton))
        if (bill?.borderButton != null)
        shape.setStroke(2, Color.parseColor(bill?.borderButton))
        // The button background is assigned even when no button colors are configured, so it then
        // keeps the resource's own colors.
        btn_save.background = shape

        if (bill?.colorCursor != null)
        text_description.setTextColor(Color.parseColor(config.commonSettings?.colorsAndroid?.bill?.colorCursor))
        if (bill?.colorCursor != null)
        text_without_change.setTextColor(Color.parseColor(config.commonSettings?.colorsAndroid?.bill?.colorCursor))
        if (bill?.colorCursor != null)
        text_with_change.setTextColor(Color.parseColor(config.commonSettings?.colorsAndroid?.bill?.colorCursor))

        if (bill?.colorCursor != null)
        edit_money.setTextColor(Color.parseColor(config.commonSettings?.colorsAndroid?.bill?.colorCursor))
        if (bill?.colorCursor != null)
        // Uses the same cursor color for the edit field's background tint as for its text.
        ViewCompat.setBackgroundTintList(edit_money, ColorStateList.valueOf(Color.parseColor(config.commonSettings?.colorsAndroid?.bill?.colorCursor)))

        if (bill?.colorCursor != null)
        text_input_layout_money.setUpperHintColor(Color.parseColor(config.commonSettings?.colorsAndroid?.bill?.colorCursor))
    }
}
