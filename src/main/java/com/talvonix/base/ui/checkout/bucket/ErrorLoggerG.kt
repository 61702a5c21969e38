package com.talvonix.base.ui.checkout.bucket

import m.a.a.e.c

internal object ErrorLoggerG : c<Throwable> {
    override fun a(e: Throwable) {
        e.printStackTrace()
    }
}
