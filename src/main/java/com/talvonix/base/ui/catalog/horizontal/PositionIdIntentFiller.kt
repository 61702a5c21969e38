/*
 * Holds one position and, on each call, writes that position's id into the intent under the extra
 * key id.
 */
package com.talvonix.base.ui.catalog.horizontal

import android.content.Intent
import com.talvonix.base.data.model.remote.response.Positions

class PositionIdIntentFiller(private val positions: Positions) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("id", positions.id)
    }
}
