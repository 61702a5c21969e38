/*
 * Callbacks for quantity changes on a position: increase, add or remove. Each gets a quantity and
 * a boxed, possibly null parent id.
 */
package com.talvonix.base.ui.modificators;

import com.talvonix.base.data.model.remote.response.Positions;

public interface PositionActionListener {
    void onIncrease(Positions positions, int quantity, Long parentId);
    void onAddItem(Positions positions, int quantity, Long parentId);
    void onRemove(Positions positions, int quantity, Long parentId);
}
