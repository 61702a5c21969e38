/*
 * Adds each position's price to a shared bucket balance; does nothing without a balance, and its
 * current total must be non-null.
 */
package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.local.BucketBalance
import com.talvonix.base.data.model.remote.response.Positions

internal class BalanceAccumulator(private val balance: BucketBalance?) : (Positions) -> Unit {
    override fun invoke(position: Positions) {
        balance?.run {
            this.balance = this.balance!! + position.price
        }
    }
}
