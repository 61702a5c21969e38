/*
 * Dismisses the dialog on a button click; the non-null assertion throws if the dialog is null.
 */
package com.talvonix.base.ui.checkout.bucket

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        return dialog!!.dismiss()
    }
}
