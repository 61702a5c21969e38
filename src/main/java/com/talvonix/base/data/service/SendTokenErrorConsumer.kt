/*
 * Logs a failed push-token upload, both as a stack trace and to logcat at error level.
 */
package com.talvonix.base.data.service

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

internal object SendTokenErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
        Log.e("MessagingService", "sendPushToken error", error)
    }
}
