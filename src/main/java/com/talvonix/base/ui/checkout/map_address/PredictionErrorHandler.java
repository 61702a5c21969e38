package com.talvonix.base.ui.checkout.map_address;

final class PredictionErrorHandler<T> implements m.a.a.e.c<Throwable> {
    public static final PredictionErrorHandler INSTANCE = new PredictionErrorHandler<>();

        @Override
        public final void a(Throwable throwable) {
            throwable.printStackTrace();
        }

}
