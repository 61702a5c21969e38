/*
 * Orders items by ascending sortableRank; every item must be a Positions, or the cast throws
 * ClassCastException.
 */
package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.remote.response.Positions

class PositionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Positions).sortableRank, (o2 as Positions).sortableRank)
    }
}
