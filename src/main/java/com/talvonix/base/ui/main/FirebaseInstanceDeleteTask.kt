/*
 * A Runnable that deletes the Firebase instance ID. Any IOException is only printed, so whoever
 * runs it never learns that deletion failed.
 */
package com.talvonix.base.ui.main

import com.google.firebase.iid.FirebaseInstanceId
import java.io.IOException

internal object FirebaseInstanceDeleteTask : Runnable {
    override fun run() {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
