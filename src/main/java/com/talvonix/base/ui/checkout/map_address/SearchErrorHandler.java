package com.talvonix.base.ui.checkout.map_address;

final class SearchErrorHandler<T> implements m.a.a.e.c<Throwable> {
    public static final SearchErrorHandler INSTANCE = new SearchErrorHandler<>();

        @Override
        public final void a(Throwable throwable) {
            throwable.printStackTrace();
        }

}
