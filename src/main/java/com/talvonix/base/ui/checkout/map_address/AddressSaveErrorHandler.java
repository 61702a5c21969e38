package com.talvonix.base.ui.checkout.map_address;

final class AddressSaveErrorHandler<T> implements m.a.a.e.c<Throwable> {
    public static final AddressSaveErrorHandler INSTANCE = new AddressSaveErrorHandler<>();

        @Override
        public final void a(Throwable throwable) {
            throwable.printStackTrace();
        }

}
