/*
 * Keeps the chosen card id for the card payment screen and writes a card choice into the order
 * kept in preferences, clearing any cash amount at the same time.
 */
package com.talvonix.base.ui.checkout.payment.cards;

import com.talvonix.base.ui.base.view.BaseView;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import moxy.InjectViewState;

@InjectViewState
public final class CheckoutPaymentCardsPresenter extends MvpBasePresenter<BaseView> {

    /**
     * Starts at -1 and changes only through setCardId, because applyCardId leaves it untouched.
     */
    private int cardId = -1;

    public final int getCardId() {
        return this.cardId;
    }

    public final void applyCardId(Integer cardId) {
        OrderWrapperRequest currentOrder = getPreferenceHelper().getCurrentOrder();
        // a card payment clears the cash amount
        if (currentOrder != null) {
            OrderRequest order = currentOrder.getOrder();
            if (order != null) {
                order.setCashPaid(null);
            }
        }
        if (currentOrder != null) {
            OrderRequest order = currentOrder.getOrder();
            if (order != null) {
                order.setCardId(cardId);
            }
        }
        // The order is written back after both edits, even when it was null, so the stored order
        // holds the cleared cash amount and the card id together.
        getPreferenceHelper().setCurrentOrder(currentOrder);
    }

    public final void setCardId(int cardId) {
        this.cardId = cardId;
    }
}
