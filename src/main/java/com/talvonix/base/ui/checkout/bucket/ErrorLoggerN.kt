/*
 * Reports any error it receives by printing the throwable's stack trace.
 */
package com.talvonix.base.ui.checkout.bucket

import io.reactivex.rxjava3.functions.Consumer
internal object ErrorLoggerN : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
