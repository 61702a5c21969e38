package com.talvonix.base.ui.checkout.bucket

import m.a.a.e.c

internal object ErrorLoggerR : c<Throwable> {
    override fun a(e: Throwable) {
        e.printStackTrace()
    }
}
