/*
 * Handles a successful push-token upload by writing one debug log line; the response itself is
 * ignored.
 */
package com.talvonix.base.data.service

import android.util.Log
import com.talvonix.base.data.model.remote.response.ErrorResponse
import io.reactivex.rxjava3.functions.Consumer

internal object SendTokenSuccessConsumer : Consumer<ErrorResponse> {
    override fun accept(response: ErrorResponse) {
        Log.d("MessagingService", "sendPushToken success")
    }
}
