/*
 * Shows either the user's delivery addresses or the pickup points passed in through its arguments,
 * and ends the hosting activity with the chosen entry as its result. newInstance packs both lists
 * into the arguments, and initViews reads them back: a null delivery list selects pickup mode,
 * with a header showing the pickup text and a computed total, while any other list selects
 * delivery mode. Delivery mode also listens on rxEventBus for AddressHolder events, so a newly
 * added address can be returned at once. Selecting an entry sends the order address to the
 * presenter, puts the entry in a result intent under UserAddressFragment.getResultKey() and
 * finishes the activity. A pickup choice may first pass through a gift dialog, and onConfigLoaded
 * recolors the adapter and the empty and pickup views from the configuration.
 */
package com.talvonix.base.ui.checkout.address

import common.view.extensions.show
import common.view.extensions.onClick
import recycler.view.divider.Divider
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.request.OrderAddress
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.UserResponse
import com.talvonix.base.ui.base.view.BaseFragment
import com.talvonix.base.ui.checkout.address.user.UserAddressFragment
import com.talvonix.base.util.AddressHolder
import com.talvonix.base.util.storage.AppPreferences
import com.talvonix.base.util2.formatPrice
import javax.inject.Inject
import io.reactivex.rxjava3.functions.Consumer
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CheckoutAddressFragment : BaseFragment(), CheckoutAddressView {
    @InjectPresenter
    lateinit var presenter: CheckoutAddressPresenter

    @ProvidePresenter
    fun providePresenter(): CheckoutAddressPresenter = presenter

    @Inject
    lateinit var preferencesHelper: AppPreferences

    /**
     * Holds both address kinds in one list, and also owns the empty view and the click listeners
     * that initViews installs.
     */
    @Inject
    lateinit var adapter: AddressListAdapter

    companion object {
        /**
         * Either list may be null, and a null addresses list is what makes initViews use pickup
         * mode; the two keys must match the ones initViews reads.
         */
        fun newInstance(
            addresses: ArrayList<UserResponse.Addresses>?,
            pickupAddresses: ArrayList<UserResponse.PickupAddresses>?
        ): CheckoutAddressFragment {
            val fragment = CheckoutAddressFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("addresses", addresses)
            bundle.putParcelableArrayList("pickupAddresses", pickupAddresses)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun getLayoutResId(): Int =
        R.layout.activity_checkout_difference

    /**
     * Each color is applied only when its configuration string is non-null, and Color.parseColor
     * throws IllegalArgumentException on a string it cannot parse. fontColor is used both for the
     * adapter's empty text and for the pickup header.
     */
    override fun onConfigLoaded(config: ConfigurationResponse) {
        super.onConfigLoaded(config)
        val blankColors = config.commonSettings?.colorsAndroid?.adressBlank
        adapter.setColors(config.commonSettings?.colors)
        adapter.setLocale(config.commonSettings?.locale)
        adapter.setColorsAndroid(config.commonSettings?.colorsAndroid)
        if (blankColors?.fontColor != null)
        // If the adapter has no empty layout yet, the safe call leaves this line with nothing to
        // do.
        adapter.emptyLayout?.findViewById<TextView>(R.id.text_empty)
            ?.setTextColor(Color.parseColor(blankColors?.fontColor))
        if (blankColors?.fontColorAdd != null)
        requireView().findViewById<TextView>(R.id.text_empty)
            .setTextColor(Color.parseColor(blankColors?.fontColorAdd))
        if (blankColors?.pointer != null)
        requireView().findViewById<ImageView>(R.id.image_empty)
            .setColorFilter(Color.parseColor(blankColors?.pointer), PorterDuff.Mode.SRC_IN)
        if (blankColors?.fontColor != null)
        requireView().findViewById<TextView>(R.id.text_pickup)
            .setTextColor(Color.parseColor(blankColors?.fontColor))
    }

    override fun initViews(savedInstanceState: Bundle?) {

        requireView().findViewById<RecyclerView>(R.id.recycle_addresses).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycle_addresses).adapter = adapter

        // Draws dividers between rows but not after the last row.
        val itemDecoration = Divider.with(activity).apply {
            setColorAndSize(R.color.divider, R.dimen.divider)
            hideLastDivider()
        }.build()

        itemDecoration.addTo(requireView().findViewById(R.id.recycle_addresses))

        val addresses =
            arguments?.getParcelableArrayList<UserResponse.Addresses>("addresses")
        val pickupAddresses =
            arguments?.getParcelableArrayList<UserResponse.PickupAddresses>(
                "pickupAddresses"
            )


        // Used only for the currency suffix of the pickup header.
        val locale = preferencesHelper.configuration?.commonSettings?.locale

        // Only a null list selects pickup mode; an empty delivery list still goes to the else
        // branch and shows the empty indicators.
        if (addresses == null) {
            val pickUp = presenter.preferenceHelper.configuration?.activeSettings?.pickup
            if (pickUp != null) {
                val order = presenter.calculateTotal(pickUp?.percent)
                val price = order.formatPrice()
                // The amount starts with a space, and the bold span covers the last amount.length
                // characters. For example, with text "Pickup" (6 chars) and amount " 120 USD" (8
                // chars), the total length is 14, so bold runs from 6 to 14, starting at the
                // space.
                val amount = " ${price} ${locale?.currency}"
                val headerTextSpan = SpannableString("${pickUp.text}$amount")
                headerTextSpan.setSpan(
                    StyleSpan(Typeface.BOLD),
                    headerTextSpan.length - amount.length,
                    headerTextSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val title = mContext.getString(R.string.attention)
                val titleTxt = title + getString(R.string.couryer_description)
                val titleTxtSpan = SpannableString(titleTxt)
                titleTxtSpan.setSpan(StyleSpan(Typeface.BOLD), 0, title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                requireView().findViewById<TextView>(R.id.text_pickup).let {
                    it.text = headerTextSpan
                }


                requireView().findViewById<TextView>(R.id.text_pickup).show()
            }
            // The pickup rows are set whether or not a pickup header was built.
            adapter.setList(pickupAddresses?.toList())
        } else {

            adapter.setList(addresses.toList())
            // The subscription is kept in disposables. An exception thrown inside onNext, such as
            // a failed cast of addressForUpdate.addresses, is passed to ERROR_LOGGER, and the
            // subscription then ends.
            disposables.add(
                rxEventBus.observe(AddressHolder::class.java)
                    .subscribe({ addressForUpdate ->
                        val address =
                            addressForUpdate.addresses as UserResponse.Addresses
                        // The address is added to the list before the check, so a denied address
                        // stays visible while the screen stays open.
                        adapter.addData(address)


                        // Only an address with no deliveryConditions, or a null denied field, is
                        // returned to the caller.
                        if (address.deliveryConditions == null || address.deliveryConditions?.denied == null) {

                            val returnIntent = Intent()
                            returnIntent.putExtra("type", "pickup")
                            returnIntent.putExtra(UserAddressFragment.getResultKey(), address)
                            val order = OrderAddress()
                            order.street = address.street
                            order.streetId = address.streetId.toString()
                            order.flat = address.flat
                            order.building = address.building
                            // The address must have an id, because !! throws NullPointerException
                            // otherwise.
                            order.id = address.id!!
                            // The pickup branch calls this with true and a pickup id, while here
                            // false and null are passed together with the delivery address.
                            presenter.updateOrderAddress(
                                false,
                                null,
                                order
                            )
                            // The result is set before finish so that the caller receives it.
                            activity?.setResult(AppCompatActivity.RESULT_OK, returnIntent)
                            activity?.finish()

                        }


                    }, AddressErrorLogger.ERROR_LOGGER)
            )

            // Checked once, after the initial list is set; later deletions are handled in
            // onAddressDeleted.
            if (adapter.itemCount == 0) {
                requireView().findViewById<TextView>(R.id.text_empty).show()
                requireView().findViewById<ImageView>(R.id.image_empty).show()
            }
        }


        // A view can have only one parent, so an empty layout that is still attached is detached
        // before a new one is set.
        if (adapter.emptyLayout != null && adapter.emptyLayout?.parent != null) {
            val parentViewGroup = adapter.emptyLayout?.parent as ViewGroup
            parentViewGroup.removeView(adapter.emptyLayout)
        }

        val emptyView =
            LayoutInflater.from(baseActivity).inflate(R.layout.include_address_header, null)
        adapter.setEmptyView(emptyView)
        // The text is replaced after setEmptyView, so its color comes from onConfigLoaded only if
        // that runs after this point.
        adapter.emptyLayout?.findViewById<TextView>(R.id.text_empty)
            ?.setText(R.string.addresses_should_be)

        adapter.addChildClickViewIds(R.id.cardview_delete)
        // The cast assumes the delete button exists only on delivery rows; a pickup item at that
        // position would throw ClassCastException. Once the presenter has deleted the entry,
        // onAddressDeleted removes the row at the same position.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.cardview_delete -> presenter.deleteAddress(
                    adapter.getItem(position) as UserResponse.Addresses,
                    position
                )
            }
        }

        adapter.setOnItemClickListener { _, _, position ->

            val item = adapter.getItem(position)
            val returnIntent = Intent()
            returnIntent.putExtra("type", "pickup")
            if (item is UserResponse.Addresses) {

                // A denied address is ignored, so the click does nothing and the screen stays
                // open.
                if (item.deliveryConditions == null || item.deliveryConditions?.denied == null) {

                    returnIntent.putExtra(UserAddressFragment.getResultKey(), item)
                    val order = OrderAddress()
                    order.street = item.street
                    order.streetId = item.streetId.toString()
                    order.flat = item.flat
                    order.building = item.building
                    order.id = item.id!!
                    presenter.updateOrderAddress(
                        false,
                        null,
                        order
                    )
                    activity?.setResult(AppCompatActivity.RESULT_OK, returnIntent)
                    activity?.finish()
                }
            } else if (item is UserResponse.PickupAddresses) {

                // The pickup choice is sent to the presenter before the gift check, so it is sent
                // even if the user then cancels or goes to the bucket.
                presenter.updateOrderAddress(
                    true,
                    item.id.toString(),
                    null
                )
                returnIntent.putExtra(UserAddressFragment.getResultKey(), item)
                val pickUp = presenter.preferenceHelper.configuration?.activeSettings?.pickup
                // Uses the same calculation as the pickup header, so the threshold is compared
                // against the total the user saw.
                val order = presenter.calculateTotal(pickUp?.percent)
                val gift = presenter.preferenceHelper.giftPositions
                if (gift != null) {
                    // The dialog appears only when the total is below the gift value. For example,
                    // a total of 800 against a gift value of 1000 shows the dialog, while 1200
                    // finishes directly with RESULT_OK.
                    if (gift.value != null && order < gift.value?.toInt()!!) {
                        val builder = AlertDialog.Builder(activity)
                        // Every dialog color is optional, so any missing entry leaves the layout's
                        // own color in place.
                        val confColor =
                            presenter.preferenceHelper.configuration?.commonSettings?.colorsAndroid?.allert
                        val dialogLayout = LayoutInflater.from(activity)
                            .inflate(R.layout.include_gift_layout, null, false)
                        if (confColor?.background != null)
                        dialogLayout.setBackgroundColor(Color.parseColor(confColor?.background))
                        if (confColor?.fontColor != null)
                        dialogLayout.findViewById<TextView>(R.id.gift).setTextColor(
                            Color.parseColor(confColor?.fontColor)
                        )
                        if (confColor?.fontColor != null)
                        dialogLayout.findViewById<TextView>(R.id.categories).setTextColor(
                            Color.parseColor(confColor?.fontColor)
                        )
                        if (confColor?.fontColorLink != null)
                        dialogLayout?.findViewById<TextView>(R.id.yes_button)?.setTextColor(
                            Color.parseColor(confColor?.fontColorLink)
                        )
                        if (confColor?.fontColorLink != null)
                        dialogLayout?.findViewById<TextView>(R.id.no_button)?.setTextColor(
                            Color.parseColor(confColor?.fontColorLink)
                        )
                        if (confColor?.fontColorLink != null)
                        dialogLayout?.findViewById<TextView>(R.id.close_button)?.setTextColor(
                            Color.parseColor(confColor?.fontColorLink)
                        )

                        val builder1 = builder.setView(dialogLayout)
                        val alert = builder1.create()

                        // Confirms the pickup point and returns it with RESULT_OK.
                        dialogLayout?.findViewById<TextView>(R.id.yes_button)?.onClick {
                            alert.dismiss()
                            activity?.setResult(AppCompatActivity.RESULT_OK, returnIntent)
                            activity?.finish()
                        }
                        // Discards the pickup result intent and instead returns RESULT_CANCELED
                        // with redirectToBucket set to true.
                        dialogLayout?.findViewById<TextView>(R.id.no_button)?.onClick {
                            alert.dismiss()
                            val bundle = Intent()
                            bundle.putExtra("redirectToBucket", true)
                            activity?.setResult(AppCompatActivity.RESULT_CANCELED, bundle)
                            activity?.finish()
                        }

                        // Only closes the dialog and leaves the activity open, so the user can
                        // pick again.
                        dialogLayout?.findViewById<TextView>(R.id.cancel_button)?.onClick {
                            alert.dismiss()
                        }
                        alert.show()
                    } else {
                        activity?.setResult(AppCompatActivity.RESULT_OK, returnIntent)
                        activity?.finish()
                    }
                } else {
                    activity?.setResult(AppCompatActivity.RESULT_OK, returnIntent)
                    activity?.finish()
                }
            }
        }
    }


    /**
     * Called with the position that was passed to presenter.deleteAddress, and removes that row.
     */
    override fun onAddressDeleted(position: Int) {
        adapter.removeAt(position)
        // Brings back the empty indicators once the last address has been removed.
        if (adapter.itemCount == 0) {
            requireView().findViewById<TextView>(R.id.text_empty).show()
            requireView().findViewById<ImageView>(R.id.image_empty).show()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A single shared instance serves as the onError handler for the address event subscription;
     * it only prints the stack trace, so the error is not reported anywhere else.
     */
    class AddressErrorLogger : Consumer<Throwable> {
        companion object {
            val ERROR_LOGGER = AddressErrorLogger()
        }

        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }
}
