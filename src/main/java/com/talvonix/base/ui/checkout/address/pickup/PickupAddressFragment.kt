/*
 * Lists pickup points, saves the one the user taps as the order address, and returns it to the
 * host activity. initViews sets up the RecyclerView with dividers and an empty view, calls
 * presenter.applyPickup, loads presenter.pickupAddresses and reads the delivery options from the
 * arguments. On a tap, if a gift is stored and the presenter's total is below its value, a dialog
 * offers to continue, go to the cart or close. Otherwise the address is saved and the activity
 * finishes at once. onConfigLoaded recolours the adapter, the pickup text and the empty-view text.
 */
package com.talvonix.base.ui.checkout.address.pickup

import common.view.extensions.show
import common.view.extensions.onClick
import recycler.view.divider.Divider
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvonix.base.ColorIds
import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.ViewIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.ui.base.view.BaseFragment
import com.talvonix.base.ui.checkout.address.user.UserAddressFragment
import com.talvonix.base.util2.formatPrice
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PickupAddressFragment : BaseFragment(), PickupAddressView
{

    @InjectPresenter
    lateinit var presenter: PickupAddressPresenter

    @ProvidePresenter
    fun providePresenter(): PickupAddressPresenter = presenter
    // Must be assigned before initViews or onConfigLoaded run, since both use it.
    lateinit var adapter: PickupAddressAdapter

    companion object
    {
        fun create(): PickupAddressFragment { return PickupAddressFragment() }
    }

    override fun getLayoutResId(): Int
    {
        return LayoutIds.pickupAddress
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

    // Builds "<pickup text> <price> <currency>" with only the price part bold. For example, text
    // "Pickup", formatted price "150" and currency "RUB" give pricePart " 150 RUB" of length 8, so
    // bold covers the last 8 characters. A null pickup or currency is concatenated as the text
    // "null".
    override fun showPickupAddress(pickup: ConfigurationResponse.Pickup?, price : Float)
    {
        val configuration = presenter.preferenceHelper.configuration
        val currency = configuration?.commonSettings?.locale?.currency

        val pricePart = " " + formatPrice(price) + " " + currency
        val span = SpannableString(pickup?.text + pricePart)

        // Only the price and currency are bold
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            span.length - pricePart.length,
            span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val bupText = mContext.getString(ResourceIds.attention)
        val bupDescription = getString(ResourceIds.attentionDescription)

        val bupSpannable = SpannableString(bupText + bupDescription)
        bupSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, bupText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // show() makes the pickup text visible once it has content.
        requireView().findViewById<TextView>(ViewIds.textPickup).apply {
            text = span
            this.show()
        }
    }


    // The adapter always gets both palettes; the pickup and empty-view text colours change only
    // when adressBlank.fontColor is set.
    override fun onConfigLoaded(config: ConfigurationResponse)
    {
        super.onConfigLoaded(config)

        val color = config.commonSettings?.colorsAndroid?.adressBlank

        adapter.setColors(config.commonSettings?.colors)
        adapter.setAndroidColors(config.commonSettings?.colorsAndroid)
        if (color?.fontColor != null)
        requireView().findViewById<TextView>(ViewIds.textPickup).setTextColor(Color.parseColor(color?.fontColor))
        adapter.emptyLayout?.let { emptyView ->
            emptyView.findViewById<TextView>(ViewIds.emptyText)?.let {
                if (color?.fontColor != null)
                it.setTextColor(Color.parseColor(color?.fontColor))
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?)
    {
        val recycleAddresses = requireView().findViewById<RecyclerView>(ViewIds.recycleAddresses)
        recycleAddresses.layoutManager = LinearLayoutManager(activity)
        recycleAddresses.adapter = adapter;

        // Dividers use the shared colour and size resources, and the last item gets no divider.
        val dividerBuilder = Divider.with(activity)
        dividerBuilder.setColorAndSize(ColorIds.divider, DrawableIds.dividerSize)
        dividerBuilder.hideLastDivider()
        val divider = dividerBuilder.build()
        divider.addTo(recycleAddresses)

        presenter.applyPickup()


        // The empty view must be detached from its old parent before it is set again
        if (adapter.emptyLayout != null) {
            if(adapter.emptyLayout?.parent != null)
            {
                val parentViewGroup: ViewGroup =
                    adapter.emptyLayout?.parent as ViewGroup
                parentViewGroup.removeView(adapter.emptyLayout)
            }
        }

        // Inflated without a parent, so root layout params from the XML are not applied until the
        // adapter attaches it.
        val emptyLayout =
            LayoutInflater.from(baseActivity).inflate(LayoutIds.emptyView, null)


        adapter.setEmptyView(emptyLayout)

        adapter.emptyLayout?.findViewById<TextView>(ViewIds.emptyText)?.setText(ResourceIds.emptyPickupAddresses)


        // Replaces the adapter data with the presenter's list; an empty list shows the empty view
        // set just above.
        adapter.setNewInstance(presenter.pickupAddresses)
        adapter.setOnItemClickListener { _, _, position ->

            val address = adapter.getItem(position)
            // A null gift skips the threshold check and saves straight away (the run branch
            // below).
            val selectedGift = presenter.preferenceHelper.giftPosition
            val result = Intent().apply {
                putExtra("type","pickup")
                putExtra(UserAddressFragment.getResultKey(), address)
                // Built at tap time, so it carries the delivery options the presenter holds at
                // that moment.
                putExtra("selected_address_type", presenter.deliveryOptions)
            }

            selectedGift?.let{

                val totalSum = presenter.total
                // Strict comparison: with a gift value of 1000, a total of 900 opens the dialog
                // and a total of 1000 saves directly.
                val gift = selectedGift.value?.toInt()
                // Below the gift threshold the user is asked before the address is confirmed
                if(gift != null && totalSum < gift)
                {
                    val builder = AlertDialog.Builder(activity)

                    var configuration = presenter.preferenceHelper.configuration
                    var colors = configuration?.commonSettings?.colorsAndroid?.allert

                    val view = LayoutInflater.from(activity).inflate(LayoutIds.dialogAlert, null,false)
                    if (colors?.background != null)
                    view.setBackgroundColor(Color.parseColor(colors?.background))

                    if (colors?.fontColor != null)
                    view.findViewById<TextView>(ViewIds.dialogTitle).setTextColor(Color.parseColor(colors?.fontColor))
                    if (colors?.fontColor != null)
                    view.findViewById<TextView>(ViewIds.dialogMessage).setTextColor(Color.parseColor(colors?.fontColor))
                    if (colors?.fontColorLink != null)
                    view?.findViewById<TextView>(ViewIds.buttonContinue)?.setTextColor(Color.parseColor(colors?.fontColorLink))
                    if (colors?.fontColorLink != null)
                    view?.findViewById<TextView>(ViewIds.buttonToCart)?.setTextColor(Color.parseColor(colors?.fontColorLink))
                    if (colors?.fontColorLink != null)
                    view?.findViewById<TextView>(ViewIds.textLink)?.setTextColor(Color.parseColor(colors?.fontColorLink))

                    val dialog= builder.setView(view)
                        .create()

                    view?.findViewById<TextView>(ViewIds.buttonContinue)?.let { button ->
                        button.onClick {
                            dialog.dismiss()

                            // Continue saves exactly as the direct path does; address and its id
                            // must be non-null or !! throws.
                            presenter.saveOrderAddress(true, address?.id!!.toString() , null )

                            activity?.setResult(Activity.RESULT_OK, result);
                            activity?.finish();
                        }
                    }

                    view?.findViewById<TextView>(ViewIds.buttonToCart)?.let { button ->
                        button.onClick {
                            dialog.dismiss()
                            // Going to the cart leaves the address unsaved and returns
                            // RESULT_CANCELED with redirectToBucket set to true.
                            val result = Intent().apply {
                                putExtra("redirectToBucket",true)
                            }
                            activity?.setResult(Activity.RESULT_CANCELED, result)
                            activity?.finish()
                        }
                    }

                    view?.findViewById<TextView>(ViewIds.buttonClose)?.let { button ->
                        button.onClick {
                            // Close only dismisses the dialog, and the user stays on the list.
                            dialog.dismiss()
                        }
                    }


                    dialog.show()
                }else
                {
                    presenter.saveOrderAddress(true, address?.id!!.toString() , null )

                    activity?.setResult(Activity.RESULT_OK, result);
                    activity?.finish();
                }

            } ?: run {
                presenter.saveOrderAddress(true, address?.id!!.toString() , null )

                activity?.setResult(Activity.RESULT_OK, result);
                activity?.finish();
            }

        }


        // Runs after the click handler is attached but before any tap can happen, so the saved
        // result echoes the options passed in under "selected_address_type".
        presenter.setDeliveryOptions(
            arguments?.getParcelable("selected_address_type")
        )

    }
}
