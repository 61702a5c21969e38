/*
 * Dismisses the dialog whose button was clicked; a null dialog throws through the assertion.
 */
package com.talvonix.base.ui.checkout.bucket

import android.content.DialogInterface

internal object SecondDismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
