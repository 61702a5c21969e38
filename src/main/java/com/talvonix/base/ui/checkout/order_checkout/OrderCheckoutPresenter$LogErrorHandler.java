package com.talvonix.base.ui.checkout.order_checkout;

import io.reactivex.rxjava3.functions.Consumer;
final class OrderCheckoutPresenter$LogErrorHandler<T> implements Consumer<Throwable> {
    public static final OrderCheckoutPresenter$LogErrorHandler INSTANCE = new OrderCheckoutPresenter$LogErrorHandler();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
