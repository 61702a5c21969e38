// Stand-in for Kotlin-Realm-Extensions' asynchronous queries: the result (copies, see io.realm.Realm) is
// delivered to the callback on the main thread, posted through its Looper as the library does.
package com.vicpin.krealmextensions

import android.os.Handler
import android.os.Looper
import io.realm.RealmModel

fun <T : RealmModel> T.queryAllAsync(callback: (List<T>) -> Unit) {
    // Runs the query on the main thread; the library's async query runs in the background.
    mainThread {
        callback(queryAll())
    }
}

fun mainThread(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
