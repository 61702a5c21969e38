/*
 * Builds Google Pay API 2.0 request JSON and a payments client. Each getter returns a fresh
 * JSONObject, so a put() on one result never leaks into a later request.
 */
package com.talvonix.base.util2.googlepay

import android.app.Activity
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Google Pay API requests: the "is ready to pay" request and the payments client (test environment). */
object GooglePayUtil {

    private val baseRequest: JSONObject
        get() = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)

    /**
     * Allows plain card numbers and 3-D Secure device cryptograms on Mastercard and Visa.
     */
    private val baseCardPaymentMethod: JSONObject
        get() = JSONObject()
            .put("type", "CARD")
            .put(
                "parameters", JSONObject()
                    .put("allowedAuthMethods", JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS")))
                    .put("allowedCardNetworks", JSONArray(listOf("MASTERCARD", "VISA")))
            )

    fun getIsReadyToPayRequest(): JSONObject? {
        // JSONObject.put throws JSONException only for invalid values such as non-finite numbers,
        // and that case yields null.
        return try {
            baseRequest.put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod))
        } catch (e: JSONException) {
            null
        }
    }

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        // Runs in the test environment, so no real card is charged.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_TEST)
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }
}
