/*
 * Wraps one row of a sectioned list: either a header carrying text or an entry carrying a
 * GiftPositions value, told apart by isHeader.
 */
package com.talvonix.base.ui.gift;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.talvonix.base.data.model.remote.response.GiftPositions;

public final class GiftListItem implements SectionEntity {
    private boolean isHeader;
    private String headerText;
    private GiftPositions positions;

    public GiftListItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.headerText = header;
    }

    /**
     * Entry rows leave isHeader false and headerText null.
     */
    public GiftListItem(GiftPositions positions) {
        this.positions = positions;
    }

    public String getHeaderText() {
        return headerText;
    }

    public GiftPositions getPositions() {
        return positions;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int getItemType() {
        // Defers to the interface's default item type.
        return SectionEntity.super.getItemType();
    }
}
