package com.talvonix.base.ui.main;

import com.talvonix.base.data.model.remote.response.ErrorResponse;

final class PushTokenSuccessConsumer<T> implements m.a.a.e.c<ErrorResponse> {

    public final static PushTokenSuccessConsumer INSTANCE =
            new PushTokenSuccessConsumer();

    @Override
    public final void a(ErrorResponse errorResponse) {
    }
}
