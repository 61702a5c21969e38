/*
 * Success handler for the push token request that ignores its ErrorResponse, so nothing in the
 * reply is read.
 */
package com.talvonix.base.ui.main;

import com.talvonix.base.data.model.remote.response.ErrorResponse;

final class PushTokenSuccessConsumer implements io.reactivex.rxjava3.functions.Consumer<ErrorResponse> {

    public final static PushTokenSuccessConsumer INSTANCE =
            new PushTokenSuccessConsumer();

    @Override
    public final void accept(ErrorResponse errorResponse) {
    }
}
