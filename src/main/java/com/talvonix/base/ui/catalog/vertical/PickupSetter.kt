/*
 * Marks an Intent as a pickup by adding a true isPickup flag.
 */
package com.talvonix.base.ui.catalog.vertical

import android.content.Intent

object PickupSetter : (Intent) -> Unit { override fun invoke(intent: Intent) { intent.putExtra("isPickup", true) } }
