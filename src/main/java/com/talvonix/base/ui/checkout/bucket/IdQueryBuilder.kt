package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.local.OrderDraft
import com.talvonix.base.data.model.remote.response.Positions
import io.realm.d0

internal class IdQueryBuilder(private val orderDraft: OrderDraft) : (d0<Positions>) -> Unit {
    override fun invoke(query: d0<Positions>) {
        query.d("id", orderDraft.orderId)
    }
}
