/*
 * Accepts a streets response, null included, and does nothing with it.
 */
package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.remote.response.StreetsResponse
import io.reactivex.rxjava3.functions.Consumer

internal object NoOpStreetsConsumer : Consumer<StreetsResponse> {
    override fun accept(response: StreetsResponse?) {
    }
}
