/*
 * Sets the boolean extra isPickup to true on the given intent.
 */
package com.talvonix.base.ui.catalog.horizontal

import android.content.Intent

object PickupIntentFiller : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("isPickup", true)
    }
}
