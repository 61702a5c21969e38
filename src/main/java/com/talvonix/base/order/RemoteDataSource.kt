/*
 * Builds OkHttp requests and runs them synchronously inside Observable.defer, parsing each JSON
 * body with Gson: server configuration, Google geocoding and place details, and address
 * suggestions. Because of defer, nothing is sent until subscription, and each subscription sends a
 * fresh request. execute() blocks, so callers should subscribe on a background scheduler.
 * fetchConfiguration also writes to AppPreferences: it refreshes the stored current city, picks
 * pickup or delivery settings, and saves the configuration. fetchSuggestions later reads its
 * authorization token back from that saved configuration.
 */
package com.talvonix.base.order

import android.content.Context
import com.talvonix.base.ResourceIds
import com.talvonix.base.network.api.AppService
import com.talvonix.base.util.storage.AppPreferences
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.GoogleSearchResponse
import com.talvonix.base.data.model.remote.response.SuggestionsResponse
import com.talvonix.base.di.ConfigureModule
import com.talvonix.base.util2.RxEventBus
import com.talvonix.base.util2.getSystemLocale
import com.talvonix.base.util2.ifNotNull
import com.talvonix.base.util.network.NetworkException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import java.util.Locale
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RemoteDataSource constructor(
    private val mAppService: AppService,
    val mPreferencesHelper: AppPreferences,
    rxEventBus: RxEventBus,
    val httpClient: OkHttpClient,
    var context: Context
) {

    fun fetchConfiguration(): Observable<ConfigurationResponse> {
        // The country is read when the method is called, not when it is subscribed to; Locale.ROOT
        // keeps lowercasing independent of the device language, so "DE" becomes "de".
        val country: String? = getSystemLocale()?.country?.lowercase(Locale.ROOT)
        return Observable.defer {
            try {
                val urlBuilder = ConfigureModule.SERVER_URL.toHttpUrl().newBuilder()
                    .addPathSegment("mobile_api")
                    .addPathSegment("v2")
                    .addPathSegment("config")
                    .addQueryParameter("google_pay", false.toString())
                    .addQueryParameter("locale", country)
                val request = Request.Builder()
                    .url(urlBuilder.build())
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json")
                    .build()
                // Network IOExceptions thrown by execute() are caught below and mapped to
                // networkError.
                val httpResponse = httpClient.newCall(request).execute()
                // If the body is null, Gson returns null, and the dereference below throws; that
                // error is caught as unexpectedError.
                val response = Gson().fromJson(httpResponse.body?.string(), ConfigurationResponse::class.java)
                if (mPreferencesHelper.getCurrentCity() != null) {
                    // The stored city is replaced by the configuration's city with the same id, so
                    // it picks up the server's current fields. If several match, the last one
                    // wins; if none match, the old stored city stays.
                    val cities = response.cities?.filter { it.getId() == mPreferencesHelper.getCurrentCity()?.getId() }
                    if (cities?.isNotEmpty() == true) {
                        mPreferencesHelper.setCurrentCity(cities.last())
                    }
                }
                // Only the exact string "true" selects pickup settings; null or any other value,
                // such as "false", falls back to delivery settings.
                if (mPreferencesHelper.getPickup() != null && mPreferencesHelper.getPickup() == "true") {
                    response.setSettings(response.pickupSettings)
                } else {
                    response.setSettings(response.deliverySettings)
                }
                // Saved before emitting, so subscribers and later calls to fetchSuggestions see
                // this configuration.
                mPreferencesHelper.setUserConfiguration(response)
                Observable.just(response)
            } catch (e: Throwable) {
                // An IOException becomes networkError; anything else, including parse failures,
                // becomes unexpectedError.
                Observable.error<ConfigurationResponse>(if (e is IOException) NetworkException.Companion.networkError(e) else NetworkException.Companion.unexpectedError(e))
            }
        }
    }

    fun geocodeAddress(
        addressName: String? = null,
        addressByCoordinate: String? = null,
        bounds:String? = null
    ): Observable<GoogleSearchResponse> {
        // Unlike fetchConfiguration, this method emits any error unchanged, without converting it
        // to NetworkException.
        return Observable.defer {
            try {
                val urlBuilder = ConfigureModule.GOOGLE_URL.toHttpUrl().newBuilder()
                    .addPathSegment("maps")
                    .addPathSegment("api")
                    .addPathSegment("geocode")
                    .addPathSegment("json")
                    .addQueryParameter("key", context.getString(ResourceIds.googleMapsKey))
                    .addQueryParameter("language", "ru")
                    .addQueryParameter("region", "ua")
                    .addQueryParameter("bounds", bounds)
                // Address and coordinate are optional and independent: either one, both or neither
                // may be added to the fixed parameters.
                addressName.ifNotNull {
                    urlBuilder.addQueryParameter("address", it)
                }
                addressByCoordinate.ifNotNull {
                    urlBuilder.addQueryParameter("latlng", it)
                }

                val request = Request.Builder()
                    .url(urlBuilder.build())
                    .build()
                val response = httpClient.newCall(request).execute()
                Observable.just(Gson().fromJson(response.body?.string(), GoogleSearchResponse::class.java))
            } catch (e: Throwable) {
                Observable.error<GoogleSearchResponse>(e)
            }
        }
    }

    /**
     * The place details response is parsed into the same GoogleSearchResponse type as geocoding,
     * and errors are passed through raw.
     */
    fun fetchPlaceDetails(placeId: String): Observable<GoogleSearchResponse> {
        return Observable.defer {
            try {
                val urlBuilder = ConfigureModule.GOOGLE_URL.toHttpUrl().newBuilder()
                    .addPathSegment("maps")
                    .addPathSegment("api")
                    .addPathSegment("place")
                    .addPathSegment("details")
                    .addPathSegment("json")
                    .addQueryParameter("key", context.getString(ResourceIds.googleMapsKey))
                    .addQueryParameter("place_id", placeId)
                    .addQueryParameter("language", "ru")

                val request = Request.Builder()
                    .url(urlBuilder.build())
                    .build()
                val response = httpClient.newCall(request).execute()
                Observable.just(Gson().fromJson(response.body?.string(), GoogleSearchResponse::class.java))
            } catch (e: Throwable) {
                Observable.error<GoogleSearchResponse>(e)
            }
        }
    }

    fun fetchSuggestions(requestPayload: ConfigurationResponse.RequestPayload): Observable<SuggestionsResponse> {
        return Observable.defer {
            try {
                val urlBuilder = ConfigureModule.DADATA_URL.toHttpUrl().newBuilder()
                    .addPathSegment("suggestions")
                    .addPathSegment("api")
                    .addPathSegment("4_1")
                    .addPathSegment("rs")
                    .addPathSegment("suggest")
                    .addPathSegment("address")
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                val gsonBuilder = GsonBuilder()
                // serializeNulls makes null payload fields appear as JSON null instead of being
                // left out.
                gsonBuilder.serializeNulls()
                val body: RequestBody =
                    gsonBuilder.create().toJson(requestPayload).toRequestBody(mediaType) // object as request body
                // The token comes from the configuration saved by fetchConfiguration; with no
                // saved configuration, the header text becomes "Token null".
                val request = Request.Builder()
                    .url(urlBuilder.build())
                    .method("POST", body)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json")
                    .addHeader(
                        "Authorization",
                        "Token ${mPreferencesHelper.getUserConfiguration()?.commonSettings?.streets?.token}"
                    )
                    .build()
                val response = httpClient.newCall(request).execute()
                // The response body is parsed whatever the HTTP status is.
                Observable.just(Gson().fromJson(response.body?.string(), SuggestionsResponse::class.java))
            } catch (e: Throwable) {
                Observable.error<SuggestionsResponse>(e)
            }
        }
    }
}
