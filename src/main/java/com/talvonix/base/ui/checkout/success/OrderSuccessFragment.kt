/*
 * Shows the order confirmation screen and styles it from server configuration. initViews fills the
 * order number and description from the fragment arguments, reports the purchase sum to analytics,
 * and wires the back-to-catalog button. onConfigLoaded recolors the texts, icon, button and
 * background from the thankPage settings. The menu item and the button both call back().
 */
package com.talvonix.base.ui.checkout.success

import common.view.extensions.back
import common.view.extensions.onClick
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.ui.base.view.BaseFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * newInstance sets no arguments, so the caller must attach a Bundle under orderNumberKey, sumKey
 * and flagKey before the fragment is shown.
 */
class OrderSuccessFragment : BaseFragment() {
    companion object {
        fun newInstance() = OrderSuccessFragment()
        var orderNumberKey = "BUNDLE_ORDER_NUMBER"
            private set
        var sumKey = "BUNDLE_SUM"
            private set
        var flagKey = ""
            private set
    }

    override fun getLayoutResId() = R.layout.fragment_order_success


    override fun onConfigLoaded(config: ConfigurationResponse) {
        super.onConfigLoaded(config)
        // Each color below is applied only when its field is non-null, so missing settings keep
        // the layout's defaults. Color.parseColor throws IllegalArgumentException for a string it
        // cannot parse.
        val colorsAndroid = config.commonSettings?.colorsAndroid?.thankPage
        if (colorsAndroid?.fontColorTitle != null)
        requireView().findViewById<TextView>(R.id.text_title)
            .setTextColor(Color.parseColor(colorsAndroid?.fontColorTitle))
        if (colorsAndroid?.fontColorZakaz != null)
        requireView().findViewById<TextView>(R.id.text_order_number)
            .setTextColor(Color.parseColor(colorsAndroid?.fontColorZakaz))
        if (colorsAndroid?.fontColorText != null)
        requireView().findViewById<TextView>(R.id.text_description)
            .setTextColor(Color.parseColor(colorsAndroid?.fontColorText))
        if (colorsAndroid?.colorImg != null)
        requireView().findViewById<ImageView>(R.id.image_icon)?.let {
            it.setColorFilter(
                Color.parseColor(colorsAndroid?.colorImg),
                PorterDuff.Mode.SRC_IN
            )
        }
        // The cast assumes bg_back_to_catalog is a shape drawable. The drawable is assigned to the
        // button even when neither background nor border color is set.
        val backgroundGradient = ContextCompat.getDrawable(requireContext(), R.drawable.bg_back_to_catalog)
            as GradientDrawable
        if (colorsAndroid?.fontColorButton != null)
        requireView().findViewById<Button>(R.id.btn_back_to_catalog)
            .setTextColor(Color.parseColor(colorsAndroid?.fontColorButton))
        if (colorsAndroid?.backgroundButton != null)
        backgroundGradient.setColor(Color.parseColor(colorsAndroid?.backgroundButton))
        if (colorsAndroid?.borderButton != null)
        // The stroke width of 2 is in pixels, not dp.
        backgroundGradient.setStroke(2, Color.parseColor(colorsAndroid?.borderButton))
        val backButton = requireView().findViewById<Button>(R.id.btn_back_to_catalog)
        backButton.background = backgroundGradient
        // A non-empty thankUrl is appended to ApiConfig.baseUrl and loaded as an image. A null or
        // empty thankUrl falls back to the plain background color, if one is set.
        if (colorsAndroid?.thankUrl != null) {
            if (colorsAndroid?.thankUrl?.isEmpty() == false) {
                Glide.with(this)
                    .load(
                        ApiConfig.baseUrl + colorsAndroid?.thankUrl
                    )
                    .into(
                        requireView().findViewById<ImageView>(R.id.image_background)
                    )

            } else {
                if (colorsAndroid?.background != null)
                requireView().findViewById<ImageView>(R.id.image_background)
                    .setBackgroundColor(Color.parseColor(colorsAndroid?.background))
            }
        }
        else run {
            if (colorsAndroid?.background != null)
            requireView().findViewById<ImageView>(R.id.image_background)
                .setBackgroundColor(Color.parseColor(colorsAndroid?.background))
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.title = ""
        // getInt returns 0 when the key is absent, so a missing order number is shown as 0.
        requireView().findViewById<TextView>(R.id.text_order_number).text = String.format(
            getString(R.string.order_success_order_number), arguments?.getInt(orderNumberKey).toString())
        // The default of true means the default description is shown when the flag is absent. The
        // !! here and on the sum below requires the arguments Bundle to be set, or a
        // NullPointerException is thrown.
        if (arguments?.getBoolean(flagKey, true)!!) {
            requireView().findViewById<TextView>(R.id.text_description).text =
                getString(R.string.order_success_description_default)
        } else {
            requireView().findViewById<TextView>(R.id.text_description).text =
                getString(R.string.order_success_description_other)
        }
        // getDouble returns 0.0 when sumKey is missing, so a purchase of 0 is tracked.
        analyticsManager.trackPurchase(arguments?.getDouble(sumKey)!!)
        requireView().findViewById<Button>(R.id.btn_back_to_catalog).onClick {
            this@OrderSuccessFragment.back()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_order_success, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only action_back_to_catalog is handled here and consumed with true. Other items go to
        // the superclass.
        val isHandled = if (item.itemId == R.id.action_back_to_catalog) {
            this.back(); true
        } else {
            super.onOptionsItemSelected(item)
        }
        return isHandled
    }
}
