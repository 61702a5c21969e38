/*
 * Wraps each backend call as an RxJava Observable and attaches the local side effects through
 * doOnNext or map. Those effects include saving the user, the API token, the feedback hash and
 * labels to preferences, and writing catalog positions to the Realm store. The effects run only
 * when the server answers and only on the subscriber's thread, before the value reaches the
 * subscriber. A failed call leaves local state untouched. cityId and orderType are read from
 * preferences at the moment a call is built. getCatalog merges what the user did with each
 * position into freshly loaded data, and clearCart and clearData reset that local data.
 */
package com.talvonix.base.order

import com.talvonix.base.data.model.local.BucketBalance
import com.talvonix.base.data.model.remote.request.FeedbackRequest
import com.talvonix.base.data.model.remote.request.OrderDetailsWrapperRequest
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest
import com.talvonix.base.data.model.remote.request.StreetAddressRequest
import com.talvonix.base.data.model.remote.response.ActionsResponse
import com.talvonix.base.data.model.remote.response.ActiveOrderResponse
import com.talvonix.base.data.model.remote.response.CardResponse
import com.talvonix.base.data.model.remote.response.CheckPhoneResponse
import com.talvonix.base.data.model.remote.response.CourierCoordinates
import com.talvonix.base.data.model.remote.response.DeleteAddressResponse
import com.talvonix.base.data.model.remote.response.ErrorResponse
import com.talvonix.base.data.model.remote.response.LogoutResponse
import com.talvonix.base.data.model.remote.response.MenuPositionResponse
import com.talvonix.base.data.model.remote.response.OrderResponse
import com.talvonix.base.data.model.remote.response.PaymentTypesResponse
import com.talvonix.base.data.model.remote.response.PhoneVerificationResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.data.model.remote.response.StreetsResponse
import com.talvonix.base.data.model.remote.response.TransactionListResponse
import com.talvonix.base.data.model.remote.response.UserResponse
import com.talvonix.base.data.model.remote.response.ValidateOrderResponse
import com.talvonix.base.network.api.AppService
import com.talvonix.base.util.AppInfo
import com.talvonix.base.util.storage.AppPreferences
import com.talvonix.base.util2.RxEventBus
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.queryLast
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.transaction
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm

/** The app's data: the backend's calls with their local side (preferences and the local store). */
class AppRepository(
    private val service: AppService,
    private val preferences: AppPreferences,
    private val rxEventBus: RxEventBus
) {
    /**
     * Null when no city is selected. getStreets passes that null on as it is, while getCatalog
     * stops with a NullPointerException from its !!.
     */
    private val cityId: Int? get() = preferences.getCurrentCity()?.getId()
    /**
     * Only the exact string "true" means pickup. Null or any other value means delivery.
     */
    private val orderType: String get() = if (preferences.getPickup() == "true") "pickup" else "delivery"

    /**
     * StreetsStorer receives each response before the subscriber does.
     */
    fun getStreets(): Observable<StreetsResponse> =
        service.getStreets(cityId).doOnNext { StreetsStorer.INSTANCE.accept(it) }

    // A reload keeps what the user did with each position: cart count, cart flag and favourite
    fun getCatalog(): Observable<MenuPositionResponse> =
        service.getCatalog(cityId!!, orderType).doOnNext { response ->
            val stored = MenuPositionResponse().queryLast()
            // The stored response is read before the deleteAll further down, so it is still the
            // previous load's data.
            val additions = response.additions
            // The additions are merged only when both the stored and the new response have them.
            // The first load skips this.
            if (stored?.additions != null && additions != null) MergePositionsAction(stored, response).invoke(additions)
            // All positions are gathered into one list: positions of sections, then of promo
            // sections, then their modifications, then additions.
            val positions = ArrayList<Positions>()
            response.sections?.forEach { positions.addAll(it.positions.orEmpty()) }
            response.promoSections?.forEach { positions.addAll(it.positions.orEmpty()) }
            // The flatMap runs over the list as it is before this call, so it adds one level of
            // modifications of section and promo positions only. Additions' modifications and
            // modifications' own modifications are not included.
            positions.addAll(positions.flatMap { it.modifications.orEmpty() })
            positions.addAll(additions.orEmpty())
            for (position in positions) {
                // When a stored copy with the same id exists, its user-side fields are copied onto
                // the new position and its favourite flag is kept. New positions keep whatever the
                // server sent.
                Positions().queryFirst(PositionIdQuery(position))?.let {
                    CopyPositionFieldsAction(position).invoke(it)
                    position.isFavorite = it.isFavorite
                }
            }
            // All positions are written in one Realm transaction on the default instance.
            Realm.getDefaultInstance().transaction(StoreItemsInRealm(positions))
            preferences.setLabels(response.labels)
            // Deleting before saving keeps exactly one MenuPositionResponse in the store, which is
            // the one queryLast reads on the next load.
            MenuPositionResponse().deleteAll()
            response.save()
        }

    /**
     * The second argument asks the server to include the feedback block. The user and hash are
     * saved only when error is null.
     */
    fun getUserInfo(): Observable<UserResponse> =
        service.getUser(cityId, "[\"feedback\"]", AppInfo.getProtocolVersion()).doOnNext { user ->
            if (user.error == null) {
                preferences.setCurrentUser(user)
                user.feedback?.hash?.let { preferences.setHash(it) }
            }
        }

    fun checkPhoneNumber(phone: String, key: String, guid: String, call: Boolean? = null): Observable<CheckPhoneResponse> =
        service.registerMobileUser(phone, key, guid, call)

    fun checkSmsCode(phone: String, code: String, pushToken: String?): Observable<PhoneVerificationResponse> =
        service.checkSmsCode(phone, code, AppInfo.getProtocolVersion()).doOnNext {
            // The token is saved only when there is no error and apiKey is present. pushToken is
            // not sent by this call.
            if (it.error == null && it.apiKey != null) preferences.setApiToken(it.apiKey)
        }

    fun sendPushToken(token: String): Observable<ErrorResponse> =
        service.sendPushToken(token, AppInfo.getPlatform(), AppInfo.getVersionCode())

    /**
     * The token and user are cleared only after the server answers. If logout fails, doOnNext is
     * skipped and the local session stays.
     */
    fun logout(): Observable<LogoutResponse> = service.logout().doOnNext {
        preferences.clearApiToken()
        preferences.clearCurrentUser()
    }

    fun getActiveOrders(): Observable<List<ActiveOrderResponse>> = service.getActiveOrders()

    fun getCourierCoordinates(orderId: Int): Observable<CourierCoordinates> = service.getCourierCoordinates(orderId)

    fun orderPickupReady(orderId: Int): Observable<Any> = service.orderPickupReady(orderId)

    fun cancelOrder(orderId: Int): Observable<OrderResponse> = service.cancelOrder(orderId)

    fun payOnline(orderId: Int): Observable<OrderResponse> = service.payOnline(orderId)

    /**
     * The names cross over: payCourier calls payCourierCard, while payCourierCash calls
     * service.payCourier.
     */
    fun payCourier(orderId: Int): Observable<OrderResponse> = service.payCourierCard(orderId)

    fun payCourierCash(orderId: Int): Observable<OrderResponse> = service.payCourier(orderId)

    fun getActions(): Observable<ActionsResponse> = service.getActions(AppInfo.getPlatform(), cityId)

    fun getPromocode(code: String): Observable<Positions> =
        service.getPromocodeByCode(code, AppInfo.getPlatform(), cityId, AppInfo.getProtocolVersion())

    /**
     * Each emitted list goes through PositionsMerger before the subscriber sees it.
     */
    fun getPromocodes(): Observable<List<Positions>> =
        service.getPromocodes(AppInfo.getPlatform(), cityId, AppInfo.getProtocolVersion())
            .doOnNext { PositionsMerger.INSTANCE.mergePositionsList(it) }

    /**
     * map, not doOnNext: the subscriber receives whatever storePaymentTypes returns.
     */
    fun getPaymentTypes(): Observable<PaymentTypesResponse> =
        service.getPaymentTypes(AppInfo.getPlatform(), orderType, false)
            .map { PaymentTypesMapper.INSTANCE.storePaymentTypes(it) }

    fun getUserCards(): Observable<ArrayList<CardResponse>> = service.getUserCards()

    /**
     * A null id throws NullPointerException here, before any request is made.
     */
    fun deleteAddress(id: Long?): Observable<DeleteAddressResponse> = service.deleteAddress(id!!)

    /**
     * The stored user's Long id is narrowed with toInt. With no current user, null is sent.
     */
    fun newAddress(request: StreetAddressRequest): Observable<UserResponse.Addresses> =
        service.newAddress(preferences.getCurrentUser()?.id?.toInt(), AppInfo.getPlatform(), cityId, request)

    fun makeOrder(request: OrderWrapperRequest): Observable<OrderResponse> = service.makeOrder(request, AppInfo.getPlatform())

    fun validateOrder(request: OrderDetailsWrapperRequest): Observable<ValidateOrderResponse> =
        service.validateOrder(request, AppInfo.getPlatform(), AppInfo.getProtocolVersion())

    fun getTransactions(): Observable<TransactionListResponse> = service.getTransactionList(AppInfo.getPlatform(), cityId)

    // withQuery: the user dismissed the form, which the server takes as "cancel"
    fun sendFeedback(request: FeedbackRequest, withQuery: Boolean): Observable<Any> =
        service.sendFeedback(preferences.getHash(), request, AppInfo.getPlatform(), if (withQuery) 1 else null)
            .doOnNext { preferences.getUser()?.let { user -> user.feedback = null; preferences.setUser(user) } }

    /**
     * Only positions matched by MarkNewOrderAction are reset: their cart flag is cleared and their
     * count set to 0. Favourites and the rest of the catalog stay. Each position is saved
     * separately.
     */
    fun clearCart() {
        for (position in Positions().query(MarkNewOrderAction.INSTANCE)) {
            position.newOrder = false
            position.currentMulti = 0
            position.save()
        }
        BucketBalance().deleteAll()
    }

    /**
     * Unlike clearCart, this removes every stored position and the catalog response, so the next
     * getCatalog has nothing to merge with.
     */
    fun clearData() {
        Positions().deleteAll()
        MenuPositionResponse().deleteAll()
        BucketBalance().deleteAll()
    }
}
