package com.talvonix.base.ui.checkout.order_checkout;

final class OrderCheckoutPresenter$LogErrorHandler<T> implements m.a.a.e.c<Throwable> {
    public static final OrderCheckoutPresenter$LogErrorHandler INSTANCE = new OrderCheckoutPresenter$LogErrorHandler();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }
}
