/*
 * Copies a position's promocode into the order details request; over several positions, the last
 * one applied wins.
 */
package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.remote.request.OrderDetailsRequest
import com.talvonix.base.data.model.remote.response.Positions

internal class PromocodeSetter(private val request: OrderDetailsRequest) : (Positions) -> Unit {
    override fun invoke(position: Positions) {
        request.promocode = position.promocode
    }
}
