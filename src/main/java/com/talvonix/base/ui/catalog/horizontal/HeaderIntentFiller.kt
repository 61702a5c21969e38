/*
 * An intent filler that adds nothing, so the intent passes through unchanged.
 */
package com.talvonix.base.ui.catalog.horizontal

import android.content.Intent

object HeaderIntentFiller : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        return Unit
    }
}
