package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.remote.response.Positions
import io.realm.d0

internal object OrderFlagMarker : (d0<Positions>) -> Unit {
    override fun invoke(query: d0<Positions>) {
        query.c("newOrder", true)
    }
}
