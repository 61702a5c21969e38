/*
 * Runs the order form for CheckoutActivity. Delivery type, address, time and payment are each
 * chosen on a separate screen started for a result. onActivityResult shows the choice and marks
 * that part valid on the presenter, and the presenter decides through updateSubmitButton whether
 * enableSubmit or disableSubmit is called. Submitting goes to presenter.submitOrder. The presenter
 * then calls showOrderCreated, which opens the online payment page, or showOrderDetails, which
 * goes straight to the success screen. The payment page returns through the activity to
 * handleActivityResult. Both paths end in openSuccess, which clears the back stack.
 */
package com.talvonix.base.ui.checkout.order_checkout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.talvonix.base.R
import com.talvonix.base.ViewIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.OrderResponse
import com.talvonix.base.data.model.remote.response.UserResponse
import com.talvonix.base.ui.base.view.BaseFragment
import com.talvonix.base.ui.checkout.CheckoutActivity
import com.talvonix.base.ui.checkout.address.CheckoutAddressActivity
import com.talvonix.base.ui.checkout.address.user.UserAddressFragment
import com.talvonix.base.ui.checkout.delivery.DeliveryTypeActivity
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment
import com.talvonix.base.ui.checkout.time.CheckoutTimeActivity
import com.talvonix.base.util2.formatPrice
import common.view.extensions.onClick
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/** The order form: delivery type, address, time and payment (each on its own screen), name, phone, comment; submit. */
class OrderCheckoutFragment : BaseFragment(), OrderCheckoutView {

    companion object {
        /**
         * REQUEST_PAYMENT_PAGE is started from the activity, not this fragment, so its result
         * arrives through handleActivityResult. The other four codes return to this fragment's
         * onActivityResult.
         */
        private const val REQUEST_PAYMENT_PAGE = 5555
        private const val REQUEST_DELIVERY_TYPE = 5551
        private const val REQUEST_ADDRESS = 5552
        private const val REQUEST_TIME = 5553
        private const val REQUEST_PAYMENT = 5554

        fun newInstance() = OrderCheckoutFragment()

        /** The online payment page's request code: CheckoutActivity hands its result back through [handleActivityResult]. */
        fun getRequestCode() = REQUEST_PAYMENT_PAGE
    }

    @InjectPresenter
    lateinit var presenter: OrderCheckoutPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Set by showOrderCreated and read when the payment page returns. While it is null,
     * handleActivityResult does nothing.
     */
    private var createdOrder: OrderResponse? = null

    override fun getLayoutResId(): Int = R.layout.fragment_order_checkout

    override fun initViews(savedInstanceState: Bundle?) {
        val view = requireView()
        // the bonuses applied in the cart
        presenter.setDiscount((requireActivity() as CheckoutActivity).presenter.appliedDiscount)
        // The delivery-type row is shown only when the pickup preference is the string "true". In
        // every other case it is hidden.
        val pickupSelected = presenter.preferenceHelper.pickupSelected == "true"
        if (!pickupSelected) {
            view.findViewById<TextView>(R.id.text_delivery_type).visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.text_delivery_type).onClick {
            startActivityForResult(Intent(requireContext(), DeliveryTypeActivity::class.java), REQUEST_DELIVERY_TYPE)
        }
        view.findViewById<TextView>(R.id.text_address).onClick {
            startActivityForResult(Intent(requireContext(), CheckoutAddressActivity::class.java), REQUEST_ADDRESS)
        }
        view.findViewById<TextView>(R.id.text_time).onClick {
            startActivityForResult(Intent(requireContext(), CheckoutTimeActivity::class.java), REQUEST_TIME)
        }
        view.findViewById<TextView>(R.id.text_payment).onClick {
            val intent = Intent(requireContext(), CheckoutPaymentActivity::class.java)
            // The payment screen gets the total already reduced by the cart's bonuses, the same
            // figure showTotal displays.
            intent.putExtra(CheckoutPaymentActivity.extras.allSumKey, totalToPay())
            intent.putExtra(CheckoutPaymentActivity.extras.isPickupKey, presenter.preferenceHelper.currentOrder?.order?.isPickup == true)
            startActivityForResult(intent, REQUEST_PAYMENT)
        }
        // Name and phone count as valid once they are not blank. Each edit asks the presenter to
        // re-evaluate the submit button.
        view.findViewById<EditText>(R.id.edit_name).addTextChangedListener(ValidityWatcher { presenter.setNameValid(it.isNotBlank()); presenter.updateSubmitButton() })
        view.findViewById<EditText>(R.id.edit_phone).addTextChangedListener(ValidityWatcher { presenter.setPhoneValid(it.isNotBlank()); presenter.updateSubmitButton() })
        view.findViewById<EditText>(R.id.edit_comment).addTextChangedListener(ValidityWatcher { presenter.setComment(it) })
        view.findViewById<Button>(R.id.btn_submit).onClick {
            // The progress stays on until showOrderCreated or showOrderDetails turns it off. The
            // discount comes from the presenter, set at the start of initViews.
            showProgress(true)
            presenter.submitOrder(
                view.findViewById<EditText>(R.id.edit_phone).text.toString(),
                view.findViewById<EditText>(R.id.edit_name).text.toString(),
                presenter.discount,
                null
            )
        }
        // The total is shown first, then the user is loaded. The button state is set once before
        // any field has been edited.
        showTotal()
        presenter.loadUserInfo()
        presenter.updateSubmitButton()
    }

    override fun onConfigLoaded(config: ConfigurationResponse) {
    }

    /** The order's total less the bonuses applied in the cart. */
    private fun totalToPay() = presenter.calculateTotal() - presenter.discount

    private fun showTotal() {
        // With no configuration or locale loaded, the currency part is empty and only the number
        // is shown.
        val currency = presenter.preferenceHelper.configuration?.commonSettings?.locale?.currency ?: ""
        requireView().findViewById<TextView>(R.id.text_total).text =
            getString(R.string.order_checkout_total, totalToPay().formatPrice(), currency)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checked before anything else, so the payment page's result reaches handleActivityResult
        // whatever its resultCode.
        if (requestCode == REQUEST_PAYMENT_PAGE) {
            handleActivityResult(resultCode, data)
            return
        }
        // Checked before resultCode, so a sub-screen can send the user back to the cart even while
        // cancelling.
        if (data?.getBooleanExtra("redirectToBucket", false) == true) {
            backToBucket()
            return
        }
        // A cancelled sub-screen changes nothing, and updateSubmitButton is not called either.
        if (resultCode != Activity.RESULT_OK) return
        val view = requireView()
        when (requestCode) {
            REQUEST_DELIVERY_TYPE -> {
                // No option returned means pickup is marked invalid. setNeedCall receives the
                // option's pickupTakeaway, or null.
                val option = data?.getParcelableExtra<ConfigurationResponse.DeliveryModel.Options>("deliveryType")
                view.findViewById<TextView>(R.id.text_delivery_type).text = option?.text
                presenter.setNeedCall(option?.pickupTakeaway)
                presenter.setPickupValid(option != null)
            }
            REQUEST_ADDRESS -> {
                // The row's text depends on which Parcelable comes back. For a delivery address
                // with street Main, building 5 and flat null, it shows "Main, 5".
                val address = data?.getParcelableExtra<Parcelable>(UserAddressFragment.getResultKey())
                view.findViewById<TextView>(R.id.text_address).text = when (address) {
                    is UserResponse.Addresses -> listOfNotNull(address.street, address.building, address.flat).joinToString(", ")
                    is UserResponse.PickupAddresses -> address.address
                    else -> getString(R.string.checkout_address)
                }
                // An address sets both the address and the pickup flags, so choosing a pickup
                // point also counts as a valid pickup choice.
                presenter.setAddressValid(address != null)
                presenter.setPickupValid(address != null)
                // The total is recalculated from the presenter after each address change.
                showTotal()
            }
            REQUEST_TIME -> {
                // the soonest time, or the chosen day with hour and minute
                val hour = data?.getSerializableExtra(CheckoutTimeActivity.extras.hourKey) as? Int
                val minute = data?.getSerializableExtra(CheckoutTimeActivity.extras.minuteKey) as? Int
                // A missing hour means the soonest time. Otherwise the date text is followed by
                // zero-padded hour and minute: hour 9 with minute 5 gives "09:05", and a missing
                // minute reads as 00.
                view.findViewById<TextView>(R.id.text_time).text = if (hour == null) getString(R.string.checkout_time_soonest)
                    else "${data?.getStringExtra(CheckoutTimeActivity.extras.dateKey)} ${String.format("%02d:%02d", hour, minute ?: 0)}"
                // The date is valid in both cases, soonest included.
                presenter.setDateValid(true)
            }
            REQUEST_PAYMENT -> {
                // The payment name comes straight from the extra, so the row is blank if the extra
                // is missing, yet payment is still marked valid.
                view.findViewById<TextView>(R.id.text_payment).text =
                    data?.getStringExtra(CheckoutPaymentActivity.extras.resultPaymentKey)
                presenter.setPaymentValid(true)
            }
        }
        // Runs after every accepted result, so the button reflects all the flags set above.
        presenter.updateSubmitButton()
    }

    /** Back from the online payment page: the order is placed either way, show its details. */
    fun handleActivityResult(resultCode: Int, data: Intent?) {
        // RESULT_OK from the payment page marks the order as paid. Any other code still opens the
        // success screen, marked unpaid.
        createdOrder?.let { openSuccess(it, resultCode == Activity.RESULT_OK) }
    }

    private fun backToBucket() {
        // the cart opened this form with addToBackStack("OrderCheckoutFragment"): going back shows the cart again
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun openSuccess(response: OrderResponse, paid: Boolean) {
        val bundle = Bundle()
        // A missing number shows as 0 and a missing sum as 0.0.
        bundle.putInt(OrderSuccessFragment.orderNumberKey, response.number ?: 0)
        bundle.putDouble(OrderSuccessFragment.sumKey, response.sum ?: 0.0)
        bundle.putBoolean(OrderSuccessFragment.flagKey, paid)
        val fragment = OrderSuccessFragment.newInstance()
        fragment.arguments = bundle
        // the cart and this form leave the back stack: back from the success screen leaves the checkout
        val fragmentManager = requireActivity().supportFragmentManager
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack, not only
        // this form.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction()
            .replace(ViewIds.fragment_container, fragment, "OrderSuccessFragment")
            .commit()
    }

    override fun showUser(user: UserResponse?) {
        presenter.updateSubmitButton()
    }

    override fun enableSubmit() {
        requireView().findViewById<Button>(R.id.btn_submit).isEnabled = true
    }

    override fun disableSubmit() {
        requireView().findViewById<Button>(R.id.btn_submit).isEnabled = false
    }

    override fun showOrderCreated(response: OrderResponse) {
        showProgress(false)
        createdOrder = response
        // The payment URL opens through ACTION_VIEW, started from the activity with
        // REQUEST_PAYMENT_PAGE, so CheckoutActivity receives the result and hands it to
        // handleActivityResult.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(response.url))
        requireActivity().startActivityForResult(intent, REQUEST_PAYMENT_PAGE)
    }

    override fun showOrderDetails(response: OrderResponse) {
        showProgress(false)
        // This path skips the payment page and always reports the order as paid.
        openSuccess(response, true)
    }

    /**
     * Only afterTextChanged does anything: it passes the final text to the callback, and a null
     * Editable arrives as "".
     */
    private class ValidityWatcher(private val onText: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onText(s?.toString() ?: "")
    }
}
