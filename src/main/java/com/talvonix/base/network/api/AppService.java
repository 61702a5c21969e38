/*
 * Declares the app's HTTP API as Retrofit methods, each returning an RxJava3 Observable,
 * implemented by Retrofit.create in NetworkModule.provideAppService. Every path starts with "/",
 * so Retrofit resolves it from the host of the base URL and drops any path the base URL carries.
 * Query values are sent as their string form, and Retrofit leaves out a @Query whose value is
 * null, which only the boxed parameters can be. The nested AppServiceDefaults calls these methods
 * after swapping arguments chosen by a bit mask for default values.
 */
package com.talvonix.base.network.api;

import com.talvonix.base.data.model.remote.request.FeedbackRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.data.model.remote.request.StreetAddressRequest;
import com.talvonix.base.data.model.remote.request.OrderDetailsWrapperRequest;
import com.talvonix.base.data.model.remote.response.ActionsResponse;
import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;
import com.talvonix.base.data.model.remote.response.CardResponse;
import com.talvonix.base.data.model.remote.response.CheckPhoneResponse;
import com.talvonix.base.data.model.remote.response.CourierCoordinates;
import com.talvonix.base.data.model.remote.response.DeleteAddressResponse;
import com.talvonix.base.data.model.remote.response.ErrorResponse;
import com.talvonix.base.data.model.remote.response.LogoutResponse;
import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.PaymentTypesResponse;
import com.talvonix.base.data.model.remote.response.PhoneVerificationResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.StreetsResponse;
import com.talvonix.base.data.model.remote.response.TransactionListResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.data.model.remote.response.ValidateOrderResponse;
import com.talvonix.base.util.AppInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppService {
    /**
     * Takes no arguments; the api key reaches this call only through ApiKeyInterceptor's query
     * parameter.
     */
    @GET("/mobile_api/logout_mobile_user")
    Observable<LogoutResponse> logout();

    /**
     * Phone and code travel in the query string; the float version is sent in its string form, so
     * 2.5f becomes version=2.5.
     */
    @GET("/mobile_api/generate_mobile_api_key")
    Observable<PhoneVerificationResponse> checkSmsCode(@Query("phone") String phone,
                                                               @Query("code") String code,
                                                               @Query("version") float version);

    /**
     * A null cityId drops city_id from the URL, since Retrofit skips null query values.
     */
    @GET("/mobile_api/v2/cashback")
    Observable<TransactionListResponse> getTransactionList(@Query("os") String os, @Query("city_id") Integer cityId);

    /**
     * The defaults helper supplies scope as the JSON text ["feedback"], which is URL-encoded into
     * the query.
     */
    @GET("/mobile_api/v2/user_info")
    Observable<UserResponse> getUser(@Query("city_id") Integer cityId,
                                     @Query("scope") String scope,
                                     @Query("version") float version);

    /**
     * cityId is a primitive int and is always sent; a null addressType omits type.
     */
    @GET("/mobile_api/v2/catalog")
    Observable<MenuPositionResponse> getCatalog(@Query("city_id") int cityId,
                                                @Query("type") String addressType);

    @GET("/mobile_api/actions")
    Observable<ActionsResponse> getActions(@Query("os") String os,
                                           @Query("city_id") Integer cityId);

    /**
     * Declared as Object, so Gson turns the JSON body into generic maps, lists, strings, numbers
     * and booleans.
     */
    @GET("/mobile_api/v2/order_pickup_ready")
    Observable<Object> orderPickupReady(@Query("order_id") int orderId);

    /**
     * call is a boxed Boolean: true or false is sent as text and null omits it.
     */
    @GET("/mobile_api/register_mobile_user")
    Observable<CheckPhoneResponse> registerMobileUser(@Query("phone") String phone,
                                            @Query("sh") String sh,
                                            @Query("sk") String sk,
                                            @Query("call") Boolean call);

    @GET("/mobile_api/v2/pay_courier_card")
    Observable<OrderResponse> payCourierCard(@Query("order_id") int orderId);

    /**
     * Here version is an int, unlike the float version of the other endpoints, and its default is
     * AppInfo.getVersionCode().
     */
    @GET("/mobile_api/set_push_id")
    Observable<ErrorResponse> sendPushToken(@Query("push_id") String pushId,
                                            @Query("os") String os,
                                            @Query("version") int version);

    /**
     * The id becomes a path segment, e.g. 42 gives /mobile_api/v2/deleteAddress/42.
     */
    @GET("/mobile_api/v2/deleteAddress/{address_id}")
    Observable<DeleteAddressResponse> deleteAddress(@Path("address_id") long addressId);

    /**
     * The hash is URL-encoded into the path and the body is serialized by the Gson converter; a
     * null cancelOrder omits cancel.
     */
    @POST("/rapi/f/save/{hash}")
    Observable<Object> sendFeedback(@Path("hash") String hash, @Body FeedbackRequest feedback, @Query("os") String os, @Query("cancel") Integer cancelOrder);

    @POST("/mobile_api/v2/make_order")
    Observable<OrderResponse> makeOrder(@Body OrderWrapperRequest orderWrapper, @Query("os") String os);

    @GET("/mobile_api/v2/payment_types")
    Observable<PaymentTypesResponse> getPaymentTypes(@Query("os") String os, @Query("type") String type, @Query("google_pay") boolean googlePay);

    /**
     * client_id fills a path segment, so a null clientId makes Retrofit throw
     * IllegalArgumentException when the call is built, while a null city_id is only left out.
     */
    @POST("/mobile_api/v2/newAddress/{client_id}")
    Observable<UserResponse.Addresses> newAddress(@Path("client_id") Integer client_id, @Query("os") String os, @Query("city_id") Integer city_id, @Body StreetAddressRequest streetAddressRequest);

    /**
     * Sits under /rapi rather than /mobile_api, on the same host.
     */
    @GET("/rapi/getStreets")
    Observable<StreetsResponse> getStreets(@Query("city_id") Integer city_id);

    @GET("/mobile_api/v2/cancel_order")
    Observable<OrderResponse> cancelOrder(@Query("order_id") int orderId);

    @GET("/mobile_api/pay_online")
    Observable<OrderResponse> payOnline(@Query("order_id") int orderId);

    /**
     * Posts the order details as JSON built by the Gson converter, with os and version in the
     * query.
     */
    @POST("/mobile_api/v2/order_validate")
    Observable<ValidateOrderResponse> validateOrder(
            @Body OrderDetailsWrapperRequest orderDetails, @Query("os")
            String os,
            @Query("version") float version);

    /**
     * The response must be a JSON array, which Gson reads into the list.
     */
    @GET("/mobile_api/v2/active_orders_list")
    Observable<List<ActiveOrderResponse>> getActiveOrders();

    @GET("/mobile_api/courier_coordinates")
    Observable<CourierCoordinates> getCourierCoordinates(@Query("order_id") int orderId);

    @GET("/mobile_api/v2/pay_courier")
    Observable<OrderResponse> payCourier(@Query("order_id") int orderId);

    @GET("/mobile_api/user_cards")
    Observable<ArrayList<CardResponse>> getUserCards();

    /**
     * code is URL-encoded as one path segment; os and version are filled by
     * getPromocodeByCode$default when its mask asks.
     */
    @GET("/mobile_api/v2/promocode/{code}")
    Observable<Positions> getPromocodeByCode(@Path("code") String code,
                                             @Query("os") String os,
                                             @Query("city_id") Integer cityId,
                                             @Query("version") float version);

    /**
     * The path keeps its trailing slash, and the list comes back from a JSON array.
     */
    @GET("/mobile_api/v2/promocodes/")
    Observable<List<Positions>> getPromocodes(@Query("os") String os,
                                             @Query("city_id") Integer cityId,
                                             @Query("version") float version);

    /**
     * Static helpers that call an AppService method after swapping chosen arguments for defaults.
     * Bit n of mask (value 1 << n) stands for the nth argument after appService, counting from
     * zero, and a set bit discards the passed value. A non-null handler is rejected with
     * UnsupportedOperationException before any call.
     */
    final class AppServiceDefaults {
        /**
         * Only bit 4, version, has a default, AppInfo.getProtocolVersion(); phone and code always
         * pass through, so mask 4 replaces just the version.
         */
        public static Observable checkSmsCode$default(AppService appService, String phone, String code, float version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkSmsCode");
            }
            return appService.checkSmsCode(phone, code, (mask & 4) != 0 ? AppInfo.getProtocolVersion() : version);
        }

        /**
         * Bit 1 defaults os to AppInfo.getPlatform(); cityId has no default and passes through.
         */
        public static Observable getActions$default(AppService appService, String os, Integer cityId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActions");
            }
            return appService.getActions((mask & 1) != 0 ? AppInfo.getPlatform() : os, cityId);
        }

        /**
         * Three defaults: bit 1 the platform for os, bit 2 null for type, bit 4 false for
         * googlePay; mask 6 keeps os but sends no type and google_pay=false.
         */
        public static Observable getPaymentTypes$default(AppService appService, String os, String type, boolean googlePay, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPaymentTypes");
            }
            return appService.getPaymentTypes((mask & 1) != 0 ? AppInfo.getPlatform() : os, (mask & 2) != 0 ? null : type, (mask & 4) != 0 ? false : googlePay);
        }

        /**
         * Bit 1 would be code, which has no default; bit 2 gives os the platform and bit 8 gives
         * the protocol version, so mask 10 fills both.
         */
        public static Observable getPromocodeByCode$default(AppService appService, String code, String os, Integer cityId, float version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromocodeByCode");
            }
            return appService.getPromocodeByCode(code, (mask & 2) != 0 ? AppInfo.getPlatform() : os, cityId, (mask & 8) != 0 ? AppInfo.getProtocolVersion() : version);
        }

        /**
         * Bit 1 fills os and bit 4 fills version; bit 2, cityId, is never read, so cityId always
         * passes through.
         */
        public static Observable getPromocodes$default(AppService appService, String os, Integer cityId, float version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromocodes");
            }
            return appService.getPromocodes((mask & 1) != 0 ? AppInfo.getPlatform() : os, cityId, (mask & 4) != 0 ? AppInfo.getProtocolVersion() : version);
        }

        /**
         * Same os rule as getActions$default: bit 1 supplies the platform.
         */
        public static Observable getTransactionList$default(AppService appService, String os, Integer cityId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTransactionList");
            }
            return appService.getTransactionList((mask & 1) != 0 ? AppInfo.getPlatform() : os, cityId);
        }

        /**
         * Bit 2 sets scope to ["feedback"] and bit 4 sets the protocol version; bit 1 is ignored,
         * so cityId always passes through.
         */
        public static Observable getUser$default(AppService appService, Integer cityId, String scope, float version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUser");
            }
            return appService.getUser(cityId, (mask & 2) != 0 ? "[\"feedback\"]" : scope, (mask & 4) != 0 ? AppInfo.getProtocolVersion() : version);
        }

        /**
         * Bit 2 fills os, since bit 1 belongs to the request body, which has no default.
         */
        public static Observable makeOrder$default(AppService appService, OrderWrapperRequest orderWrapperRequest, String os, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: makeOrder");
            }
            return appService.makeOrder(orderWrapperRequest, (mask & 2) != 0 ? AppInfo.getPlatform() : os);
        }

        /**
         * Only bit 2, os, has a default; clientId, cityId and the body pass through whatever mask
         * holds.
         */
        public static Observable newAddress$default(AppService appService, Integer clientId, String os, Integer cityId, StreetAddressRequest streetAddressRequest, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newAddress");
            }
            return appService.newAddress(clientId, (mask & 2) != 0 ? AppInfo.getPlatform() : os, cityId, streetAddressRequest);
        }

        /**
         * Bit 4 is os because hash and the body take bits 1 and 2; cancelOrder passes through
         * unchanged, null included.
         */
        public static Observable sendFeedback$default(AppService appService, String hash, FeedbackRequest feedbackRequest, String os, Integer cancelOrder, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendFeedback");
            }
            return appService.sendFeedback(hash, feedbackRequest, (mask & 4) != 0 ? AppInfo.getPlatform() : os, cancelOrder);
        }

        /**
         * Bit 2 fills os with the platform and bit 4 fills version with the version code, so mask
         * 6 sends both defaults.
         */
        public static Observable sendPushToken$default(AppService appService, String pushId, String os, int version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendPushToken");
            }
            return appService.sendPushToken(pushId, (mask & 2) != 0 ? AppInfo.getPlatform() : os, (mask & 4) != 0 ? AppInfo.getVersionCode() : version);
        }

        /**
         * Bit 2 fills os and bit 4 the protocol version; the body always passes through.
         */
        public static Observable validateOrder$default(AppService appService, OrderDetailsWrapperRequest orderDetailsWrapperRequest, String os, float version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: validateOrder");
            }
            return appService.validateOrder(orderDetailsWrapperRequest, (mask & 2) != 0 ? AppInfo.getPlatform() : os, (mask & 4) != 0 ? AppInfo.getProtocolVersion() : version);
        }
    }
}
