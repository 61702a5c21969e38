/*
 * Click listener that closes the dialog, whatever button was clicked, and asserts the dialog is
 * non-null.
 */
package com.talvonix.base.ui.checkout.bucket

import android.content.DialogInterface

internal object ThirdDismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
