/*
 * Writes the gift position's id, converted to Int, into the request's gift id; each call
 * overwrites the previous value.
 */
package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.remote.request.OrderDetailsRequest
import com.talvonix.base.data.model.remote.response.GiftPositions

internal class GiftIdSetter(private val request: OrderDetailsRequest) : (GiftPositions) -> Unit {
    override fun invoke(gift: GiftPositions) {
        request.giftId = gift.id.toInt()
    }
}
