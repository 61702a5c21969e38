/*
 * Shows the user's saved addresses in a list where each entry can be deleted or picked, and a
 * button opens another screen to add a new one. The list is filled from the presenter's addresses,
 * both on setup and again when the add screen returns successfully. Picking an allowed address
 * saves it through the presenter, puts it in the activity's result Intent and finishes the
 * activity. Once the configuration loads, its color strings are applied to the empty view, the add
 * button and the adapter.
 */
package com.talvonix.base.ui.checkout.address.user

import moxy.presenter.ProvidePresenter
import androidx.recyclerview.widget.LinearLayoutManager
import recycler.view.divider.Divider
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.UserResponse
import com.talvonix.base.ui.base.view.BaseFragment
import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressActivity
import com.talvonix.base.util2.startActivityForResult
import kotlinx.android.synthetic.main.fragment_user_address.*
import moxy.presenter.InjectPresenter
import common.view.extensions.hide
import common.view.extensions.onClick

class UserAddressFragment : BaseFragment(), UserAddressView {

    companion object {
        /**
         * The add screen is started with this code, so onActivityResult can match its reply.
         */
        private const val REQUEST_ADDRESS = 999
        private const val RESULT_ADDRESS_KEY = "RESULT_ADDRESS"

        fun newInstance() = UserAddressFragment()

        /**
         * These accessors let code outside the companion use the private request code and result
         * key.
         */
        fun getRequestCode() = REQUEST_ADDRESS
        fun getResultKey() = RESULT_ADDRESS_KEY
    }

    @InjectPresenter
    lateinit var presenter: UserAddressPresenter

    @ProvidePresenter
    fun providePresenter(): UserAddressPresenter = presenter

    lateinit var adapter: UserAddressAdapter

    override fun getLayoutResId(): Int =
        R.layout.fragment_user_address
    override fun initViews(savedInstanceState: Bundle?) {

        recycle_addresses.layoutManager = LinearLayoutManager(activity)
        recycle_addresses.adapter = adapter
        val divider = Divider.with(activity)
        divider.setColorAndSize(
            R.color.divider,
            R.dimen.divider_height
        )
        divider.hideLastDivider()
        divider.build().addTo(recycle_addresses)

        // A View can have only one parent, so any empty layout the adapter still holds is detached
        // before a new one is set.
        if (adapter.emptyLayout != null && adapter.emptyLayout!!.parent != null) {
            (adapter.emptyLayout!!.parent as ViewGroup).removeView(adapter.emptyLayout)
        }
        // The view is inflated with a null root, so its layout params come from whichever parent
        // adds it.
        val emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_empty_addresses, null)
        adapter.setEmptyView(emptyView)
        if (adapter.emptyLayout != null) {
            val emptyTextView = adapter.emptyLayout!!
                .findViewById<TextView>(R.id.text_empty)
            if (emptyTextView != null) emptyTextView.setText(R.string.empty_addresses)
        }

        // The list comes from the presenter's state, and onActivityResult reads the same source
        // again.
        adapter.setList(presenter.addresses)
        fab_add.onClick {
            startActivityForResult(CheckoutAddAddressActivity::class.java,
                requestCode = getRequestCode())
        }

        if(adapter.itemCount==0){
            text_empty.hide()
            image_empty.hide()
        }
        // Only the delete button is registered, so the child click listener below handles
        // deletions alone and passes the row position on to the presenter.
        adapter.addChildClickViewIds(R.id.button_delete)

        adapter.setOnItemChildClickListener{ adapter1, view, position ->
            presenter.deleteAddress(adapter.getItem(position) as UserResponse.Addresses, position)
        }

        // If deliveryConditions is null, or present with denied null, the address can be picked.
        // If both are non-null, the tap is ignored.
        adapter.setOnItemClickListener{
                adapter1, view, position ->
            var address = adapter.getItem(position) as UserResponse.Addresses?
            // an address with denied delivery conditions cannot be selected
            if (!(address?.deliveryConditions != null && address?.deliveryConditions?.denied!=null)) {
                val data = Intent()
                data.putExtra("type","pickup")
                data.putExtra(getResultKey(), address)
                data.putExtra("selected_address_type", presenter.deliveryOptions)
                // The choice is saved through the presenter before the result is set and the
                // activity finishes.
                presenter.saveAddress(false,null,address)
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()
            }
        }
        // This is set after the listeners, which is fine because it is only read when an item is
        // tapped.
        presenter.deliveryOptions = arguments?.getParcelable("selected_address_type")
    }
    /**
     * This UserAddressView callback removes the row at the given position.
     */
    override fun removeAddressItem(position: Int) {
        adapter.removeAt(position)
        if(adapter.itemCount==0){
            text_empty.hide()
            image_empty.hide()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the add screen reloads the list. A cancelled return leaves
        // it unchanged.
        if(requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK) {
            adapter.setList(presenter.addresses)
            }
    }

    /**
     * Every color is a string for Color.parseColor, which throws on text it cannot parse. A null
     * field keeps the layout's own color.
     */
    override fun onConfigLoaded(config: ConfigurationResponse) {
        super.onConfigLoaded(config)
        val response = config.commonSettings?.colorsAndroid?.adressBlank

        adapter.colors = config?.commonSettings?.colors
        adapter.locale = config?.commonSettings?.locale
        adapter.androidColors = config?.commonSettings?.colorsAndroid

        if(adapter.emptyLayout != null) {
            if (response?.fontColor != null)
            (adapter.emptyLayout!!.findViewById(R.id.text_empty) as TextView?)?.setTextColor(Color.parseColor(response?.fontColor))
        }
        if (response?.fontColorAdd != null)
        text_empty.setTextColor(Color.parseColor(response?.fontColorAdd))
        if (response?.pointer != null)
        image_empty.setColorFilter(Color.parseColor(response?.pointer), PorterDuff.Mode.SRC_IN)


        // A fresh drawable is tinted with MULTIPLY only when buttonImg is set, and it is placed on
        // the button either way.
        val drawable =  ContextCompat.getDrawable(requireActivity(), R.drawable.add2)
        if (response?.buttonImg != null)
        drawable?.colorFilter = PorterDuffColorFilter(Color.parseColor(response?.buttonImg), PorterDuff.Mode.MULTIPLY)
       fab_add.setImageDrawable(drawable)


        if (response?.backgroundButton != null)
        fab_add.backgroundTintList = ColorStateList.valueOf(Color.parseColor(response?.backgroundButton))

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
