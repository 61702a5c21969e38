package com.talvonix.base.ui.catalog.vertical

object StackTracePrinter : m.a.a.e.c<Throwable> { override fun a(e: Throwable) { e.printStackTrace() } }
