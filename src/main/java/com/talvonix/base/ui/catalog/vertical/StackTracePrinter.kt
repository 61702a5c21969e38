/*
 * RxJava error consumer that just prints each received throwable's stack trace.
 */
package com.talvonix.base.ui.catalog.vertical

object StackTracePrinter : io.reactivex.rxjava3.functions.Consumer<Throwable> { override fun accept(e: Throwable) { e.printStackTrace() } }
