package com.talvonix.base.ui.checkout.address.add

import android.view.View
import android.widget.AdapterView
import m.a.a.e.c
import m.a.a.e.d
import m.a.a.e.e

open class CheckoutAddAddressActivity {

    object EmptyItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        }
    }

    object NotBlankFilter : e<CharSequence> {
        override fun a(t: CharSequence): Boolean {
            return t.isNotBlank()
        }
    }

    object ToStringMapper : d<CharSequence, String> {
        override fun apply(t: CharSequence): String {
            return t.toString()
        }
    }

    object StackTraceLogger : c<Throwable> {
        override fun a(t: Throwable) {
            t.printStackTrace()
        }
    }
}
