package com.talvonix.base.ui.checkout.bucket

import m.a.a.e.c

internal object ErrorLoggerN : c<Throwable> {
    override fun a(e: Throwable) {
        e.printStackTrace()
    }
}
