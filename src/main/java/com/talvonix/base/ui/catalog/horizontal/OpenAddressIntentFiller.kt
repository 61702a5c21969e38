/*
 * Sets the boolean extra openAddress to true on the given intent.
 */
package com.talvonix.base.ui.catalog.horizontal

import android.content.Intent

object OpenAddressIntentFiller : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("openAddress", true)
    }
}
