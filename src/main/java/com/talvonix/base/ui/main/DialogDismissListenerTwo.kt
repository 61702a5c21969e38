/*
 * A stateless click listener that dismisses the dialog regardless of the button index.
 */
package com.talvonix.base.ui.main

import android.content.DialogInterface

internal object DialogDismissListenerTwo : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
