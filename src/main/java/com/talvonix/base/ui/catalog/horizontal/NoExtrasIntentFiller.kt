/*
 * Leaves the intent as it is, for callers that need no extras.
 */
package com.talvonix.base.ui.catalog.horizontal

import android.content.Intent

object NoExtrasIntentFiller : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        return Unit
    }
}
