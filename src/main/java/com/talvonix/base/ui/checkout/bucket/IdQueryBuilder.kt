/*
 * Narrows a Realm query on positions to the row whose id equals the draft's order id, read when
 * the query is built.
 */
package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.local.OrderDraft
import com.talvonix.base.data.model.remote.response.Positions
import io.realm.RealmQuery

internal class IdQueryBuilder(private val orderDraft: OrderDraft) : (RealmQuery<Positions>) -> Unit {
    override fun invoke(query: RealmQuery<Positions>) {
        query.equalTo("id", orderDraft.orderId)
    }
}
