/*
 * Marks an Intent as a delivery by adding a true isDelivery flag.
 */
package com.talvonix.base.ui.catalog.vertical

import android.content.Intent

object DeliverySetter : (Intent) -> Unit { override fun invoke(intent: Intent) { intent.putExtra("isDelivery", true) } }
