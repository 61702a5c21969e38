/*
 * Handles the install-referrer broadcast: it URL-decodes the referrer string, splits it into
 * key/value pairs, stores the five utm_* values in private shared preferences, and then sends an
 * in-process local broadcast. Listeners can then reread the stored values through
 * readReferralParams. Keys missing from a new referrer keep whatever value was saved before.
 */
package com.talvonix.base.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talvonix.base.data.model.local.UtmSourceInfo
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.HashMap

class ReferrerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val params = HashMap<String, String>()
        if (intent == null) return
        if (intent.action != "com.android.vending.INSTALL_REFERRER") {
            return
        }
        val referrerURL = intent.getStringExtra("referrer") ?: return
        if (referrerURL.isEmpty()) {
            // ignore empty referrerURL
            return
        }
        // Decode the entire referrerURL string first
        val decodedReferrerURL: String
        try {
            decodedReferrerURL = URLDecoder.decode(referrerURL, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            return
        } catch (e: IllegalArgumentException) {
            // a stray or incomplete % escape: the referrer can't be read
            return
        }

        try {
            val keyValues = decodedReferrerURL.split("&".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            for (keyValue in keyValues) {
                val components = keyValue.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // Trailing empty pieces are dropped first, so "utm_source=" becomes ["utm_source"]
                // and gets "AndroidApp", a bare "utm_source" does too, and "a=b=c" (three parts)
                // is skipped.
                if (components.size == 1) params[components[0]] = "AndroidApp"
                else if (components.size == 2)
                    params[components[0]] = components[1]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The whole map is passed, but only the keys listed in utmKeys are written.
        saveReferralParams(context, params)
        // broadcast message that referral params were loaded
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        // Only receivers registered with LocalBroadcastManager in this process for
        // "ACTION_UPDATE_DATA" get this.
        localBroadcastManager.sendBroadcast(Intent(updateDataAction))
    }

    companion object {

        private const val updateDataAction = "ACTION_UPDATE_DATA"
        val preferencesFileName = "ReferralParamsFile"

        /**
         * Order matters: readReferralParams passes the values to UtmSourceInfo by position in this
         * order.
         */
        val utmKeys =
            arrayOf("utm_source", "utm_medium", "utm_term", "utm_content", "utm_campaign")

        /**
         * A key that was never saved comes back as an empty string.
         */
        fun readReferralParams(context: Context): UtmSourceInfo {
            val referralParams =
                context.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE)
            return UtmSourceInfo(
                referralParams.getString(utmKeys[0], ""),
                referralParams.getString(utmKeys[1], ""),
                referralParams.getString(utmKeys[2], ""),
                referralParams.getString(utmKeys[3], ""),
                referralParams.getString(utmKeys[4], "")
            )
        }

        fun saveReferralParams(context: Context, params: Map<String, String>) {
            val referralParams =
                context.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE)
            val editor = referralParams.edit()
            for (key in utmKeys) {
                val value = params[key]
                // An absent key leaves the earlier stored value in place rather than clearing it.
                if (value != null)
                    editor.putString(key, value)
            }
            // commit writes synchronously, so the values are stored before onReceive sends its
            // update broadcast.
            editor.commit()
        }

    }

}
