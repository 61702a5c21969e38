package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.model.remote.response.StreetsResponse
import m.a.a.e.c

internal object NoOpStreetsConsumer : c<StreetsResponse> {
    override fun a(response: StreetsResponse?) {
    }
}
