/*
 * Turns each gift position into an order draft marked urgent with zero weight, copying id, name as
 * comment and current multiplier as quantity, then appends it to the shared list.
 */
package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.local.OrderDraft
import com.talvonix.base.data.model.remote.response.GiftPositions

internal class GiftPositionCollector(private val list: MutableList<OrderDraft>) : (GiftPositions) -> Unit {
    override fun invoke(position: GiftPositions) {
        OrderDraft().apply {
            this.orderId = position.id
            this.comment = position.name
            this.quantity = position.currentMulti
            this.urgent = true
            this.weight = 0.0f
        }.let { list += it }
    }
}
