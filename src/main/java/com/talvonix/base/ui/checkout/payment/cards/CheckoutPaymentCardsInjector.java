/*
 * Assigns a card adapter and a presenter straight into the checkout cards activity's fields, and
 * each call overwrites whatever the field held.
 */
package com.talvonix.base.ui.checkout.payment.cards;

public final class CheckoutPaymentCardsInjector {
    public static void injectAdapter(CheckoutPaymentCardsActivity activity, CardsAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void injectPresenter(CheckoutPaymentCardsActivity activity, CheckoutPaymentCardsPresenter presenter) {
        activity.presenter = presenter;
    }
}
