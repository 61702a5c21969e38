/*
 * Click listener that does nothing; used as the placeholder when UnpaidAlertDialogBuilder adds its
 * buttons.
 */
package com.talvonix.base.ui.custom_views;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
