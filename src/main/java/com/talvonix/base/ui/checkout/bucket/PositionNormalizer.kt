/*
 * Clears newOrder on any position whose currentMulti is zero, then saves the position through the
 * Realm extensions, changed or not.
 */
package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.remote.response.Positions
import com.vicpin.krealmextensions.save

internal object PositionNormalizer : (Positions) -> Unit {
    override fun invoke(position: Positions) {
        (position.apply {
            if (currentMulti == 0) newOrder = false
        }).save()
    }
}
