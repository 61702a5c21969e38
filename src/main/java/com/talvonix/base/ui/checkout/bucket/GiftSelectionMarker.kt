/*
 * Narrows a Realm query on positions to rows whose isSelectedGift field equals true.
 */
package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.remote.response.Positions
import io.realm.RealmQuery

internal object GiftSelectionMarker : (RealmQuery<Positions>) -> Unit {
    override fun invoke(query: RealmQuery<Positions>) {
        query.equalTo("isSelectedGift", true)
    }
}
