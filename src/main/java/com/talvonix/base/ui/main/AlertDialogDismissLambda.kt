/*
 * A stateless function object that dismisses whatever AlertDialog it receives.
 */
package com.talvonix.base.ui.main

import androidx.appcompat.app.AlertDialog

internal object AlertDialogDismissLambda : Function1<AlertDialog, Unit> {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
