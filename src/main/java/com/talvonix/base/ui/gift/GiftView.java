/*
 * Receives the flattened header-and-gift rows built by GiftPresenter.
 */
package com.talvonix.base.ui.gift;

import java.util.List;

import moxy.MvpView;

public interface GiftView extends MvpView {

    void showGiftItems(List<GiftListItem> listItems);
}
