/*
 * Marks an intent for delivery by setting the boolean extra isDelivery to true.
 */
package com.talvonix.base.ui.catalog.horizontal

import android.content.Intent

object DeliveryIntentFiller : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("isDelivery", true)
    }
}
