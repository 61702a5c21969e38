package com.talvonix.base.ui.main

import com.google.firebase.iid.FirebaseInstanceId
import java.io.IOException

internal object FirebaseInstanceDeleteTask : Runnable {
    override fun run() {
        try {
            FirebaseInstanceId.j().e()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
