package com.talvonix.base.ui.checkout.address.user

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
import s.a.a.hide
import s.a.a.onClick

class UserAddressFragment : BaseFragment(), UserAddressView {

    companion object {
        private const val REQUEST_ADDRESS = 999
        private const val RESULT_ADDRESS_KEY = "RESULT_ADDRESS"

        fun newInstance() = UserAddressFragment()

        fun getRequestCode() = REQUEST_ADDRESS
        fun getResultKey() = RESULT_ADDRESS_KEY
    }

    @InjectPresenter
    lateinit var presenter: UserAddressPresenter

    lateinit var adapter: UserAddressAdapter

    override val layoutResId: Int
        get() = R.layout.fragment_user_address
    override fun initViews(savedInstanceState: Bundle?) {

        recycle_addresses.layoutManager = LinearLayoutManager(activity)
        recycle_addresses.adapter = adapter
        val divider = j.j.a.a.k(activity)
        divider.p(
            R.color.divider,
            R.dimen.divider_height
        )
        divider.q()
        divider.o().j(recycle_addresses)

        if (adapter.v() != null && adapter.v()!!.parent != null) {
            (adapter.v()!!.parent as ViewGroup).removeView(adapter.v())
        }
        val emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_empty_addresses, null)
        adapter.T(emptyView)
        if (adapter.v() != null) {
            val emptyTextView = adapter.v()!!
                .findViewById<TextView>(R.id.text_empty)
            if (emptyTextView != null) emptyTextView.setText(R.string.empty_addresses)
        }

        adapter.X(presenter.addresses)
        fab_add.onClick {
            startActivityForResult(CheckoutAddAddressActivity::class.java,
                requestCode = getRequestCode())
        }

        if(adapter.itemCount==0){
            text_empty.hide()
            image_empty.hide()
        }
        adapter.c(R.id.button_delete)

        adapter.a0{ adapter1, view, position ->
            presenter.deleteAddress(adapter.getItem(position) as UserResponse.Addresses, position)
        }

        adapter.d0{
                adapter1, view, position ->
            var address = adapter.getItem(position) as UserResponse.Addresses?
            // an address with denied delivery conditions cannot be selected
            if (!(address?.deliveryConditions != null && address?.deliveryConditions?.denied!=null)) {
                val data = Intent()
                data.putExtra("type","pickup")
                data.putExtra(getResultKey(), address)
                data.putExtra("selected_address_type", presenter.deliveryOptions)
                presenter.saveAddress(false,null,address)
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()
            }
        }
        presenter.deliveryOptions = arguments?.getParcelable("selected_address_type")
    }
    override fun removeAddressItem(position: Int) {
        adapter.P(position)
        if(adapter.itemCount==0){
            text_empty.hide()
            image_empty.hide()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK) {
            adapter.X(presenter.addresses)
            }
    }

    override fun onConfigLoaded(config: ConfigurationResponse) {
        super.onConfigLoaded(config)
        val response = config.commonSettings?.colorsAndroid?.adressBlank

        adapter.colors = config?.commonSettings?.colors
        adapter.locale = config?.commonSettings?.locale
        adapter.androidColors = config?.commonSettings?.colorsAndroid

        if(adapter.v() != null) {
            (adapter.v()!!.findViewById(R.id.text_empty) as TextView?)?.setTextColor(Color.parseColor(response?.fontColor))
        }
        text_empty.setTextColor(Color.parseColor(response?.fontColorAdd))
        image_empty.setColorFilter(Color.parseColor(response?.pointer), PorterDuff.Mode.SRC_IN)


        val drawable =  ContextCompat.getDrawable(requireActivity(), R.drawable.add2)
        drawable?.colorFilter = PorterDuffColorFilter(Color.parseColor(response?.buttonImg), PorterDuff.Mode.MULTIPLY)
       fab_add.setImageDrawable(drawable)


        fab_add.backgroundTintList = ColorStateList.valueOf(Color.parseColor(response?.backgroundButton))

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
