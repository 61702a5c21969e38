package com.talvonix.base.ui.gift;

import com.talvonix.base.data.model.remote.response.GiftPositions;

public final class GiftListItem implements com.chad.library.a.a.e.b {
    private boolean isHeader;
    private String headerText;
    private GiftPositions positions;

    public GiftListItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.headerText = header;
    }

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
    public boolean a() {
        return isHeader;
    }

    @Override
    public int b() {
        return com.chad.library.a.a.e.b.b_2.a(this);
    }
}
