/*
 * Turns each position into an order draft flagged as a gift, storing price as weight, name as
 * comment and current multiplier as quantity, then appends it to the shared list.
 */
package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.local.OrderDraft
import com.talvonix.base.data.model.remote.response.Positions

internal class PromoPositionCollector(private val list: MutableList<OrderDraft>) : (Positions) -> Unit {
    override fun invoke(position: Positions) {
        OrderDraft().apply {
            this.orderId = position.id
            this.comment = position.name
            this.quantity = position.currentMulti
            this.gift = true
            this.weight = position.price
        }.let { list += it }
    }
}
