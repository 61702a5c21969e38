/*
 * A function object that leaves the given intent untouched and adds no extras.
 */
package com.talvonix.base.ui.catalog.horizontal

import android.content.Intent

object GroupIntentFiller : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        return Unit
    }
}
