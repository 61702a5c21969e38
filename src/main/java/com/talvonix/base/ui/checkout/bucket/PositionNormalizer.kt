package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.remote.response.Positions
import j.k.a.g

internal object PositionNormalizer : (Positions) -> Unit {
    override fun invoke(position: Positions) {
        g.n(position.apply {
            if (currentMulti == 0) newOrder = false
        })
    }
}
