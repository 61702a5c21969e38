/*
 * Drives the main screen. It reads the stored user, city and configuration from the preference
 * helper, calls the data manager for orders, payments, logout and user info, and reports each
 * outcome through MainView. Every request is composed with ObservableSchedulers'
 * ioToMainTransformer before it is subscribed. orderId and activeTabIndex are shared state:
 * loadActiveOrders sets orderId when exactly one order comes back, and loadCourierCoordinates then
 * requests coordinates for it. The active-orders and courier streams are kept in their own fields
 * so that disposeSubscriptions can stop them after a payment, cancel or logout, while the other
 * requests are registered through addSubscription.
 */
package com.talvonix.base.ui.main;

import android.content.Context;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.local.DeliveryInfo;
import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.CourierCoordinates;
import com.talvonix.base.data.model.remote.response.LogoutResponse;
import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.order.AnalyticsTracker;
import com.talvonix.base.util2.ObservableSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@InjectViewState
public final class MainPresenter extends MvpBasePresenter<MainView> {

    /**
     * The context is only null-checked, not kept; the check throws when it is null.
     */
    public MainPresenter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Order used by loadCourierCoordinates; it stays 0 until setOrderId runs or a single active
     * order sets it.
     */
    private int orderId;
    /**
     * Passed unchanged to showStructures together with the drawer items.
     */
    private int activeTabIndex;
    /**
     * Public so that MainPresenterInjector can assign it; read through getAnalyticsManager, which
     * throws while it is unset.
     */
    public AnalyticsTracker analyticsManager;

    /**
     * These two handles are not passed to addSubscription, so disposeSubscriptions is what stops
     * them.
     */
    private Disposable activeOrdersDisposable;
    private Disposable courierCoordinatesDisposable;

    public final void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public final void setActiveTabIndex(int activeTabIndex) {
        this.activeTabIndex = activeTabIndex;
    }

    /**
     * The success consumer ignores the reply, and failures are only printed.
     */
    public final void sendPushToken(String pushToken) {
        Disposable disposable = getDataManager().sendPushToken(pushToken)
                .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .subscribe(PushTokenSuccessConsumer.INSTANCE, PushTokenErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "dataManager.sendPushToke…race()\n                })");
        addDisposable(disposable);
    }

    public final void cancelOrder(int orderId) {
        Disposable disposable = getDataManager().cancelOrder(orderId)
            .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
            .subscribe(new Consumer<OrderResponse>() {
                @Override
                public final void accept(OrderResponse orderResponse) {
                    OrderResponse it = orderResponse;

                    // A response with no error counts as a cancel. Its amount must be non-null for
                    // refund tracking, and the order and courier streams stop before the view is
                    // told.
                    if (it.getError() == null) {
                        Double amount = it.getAmount();
                        Intrinsics.checkNotNull(amount);
                        getAnalyticsManager().trackRefund(amount);
                        disposeSubscriptions();
                        getView().hideLoading();
                        getView().showOrderCanceled();
                    } else {
                        getView().showMessage(it.getError());
                    }
                }
            }, LogErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "dataManager.cancelOrder(…{ it.printStackTrace() })");
        addDisposable(disposable);
    }

    public final void updateBucketBalance(float balance) {
        // Only the first stored BucketBalance is updated; with none stored nothing is written, and
        // restoreBucketBalance creates a record holding 0 in that case.
        BucketBalance bucketBalance = RealmExtensionsKt.queryFirst(new BucketBalance());
        if (bucketBalance != null) {
            bucketBalance.setBalance(balance);
        }
        if (bucketBalance != null) {
            RealmExtensionsKt.save(bucketBalance);
        }
    }

    /**
     * Reads the force-update settings and the Android app id from the stored configuration; that
     * id, possibly null, is what showForceUpdate receives.
     */
    public final void checkForceUpdate() {
        ConfigurationResponse configuration = getPreferenceHelper().getConfiguration();
        ConfigurationResponse.CommonSettings commonSettings;
        ConfigurationResponse.ForceUpdateApp forceUpdateApp =
                configuration != null && (commonSettings = configuration.getCommonSettings()) != null
                        ? commonSettings.getForceUpdateApp() : null;
        ConfigurationResponse configuration1 = getPreferenceHelper().getConfiguration();
        ConfigurationResponse.CommonSettings commonSettings1;
        String androidAppId =
                configuration1 != null && (commonSettings1 = configuration1.getCommonSettings()) != null
                        ? commonSettings1.getAndroidAppId() : null;
        // version of this build, compared with the one required by the server
        long currentVersion = 20221128;
        try {
            // A missing forceUpdateApp or version makes checkNotNull throw, and the catch below
            // only prints it, so no prompt appears.
            Long appVersion = forceUpdateApp != null ? forceUpdateApp.getVersion() : null;
            Intrinsics.checkNotNull(appVersion);
            // Prompts only when the required version is larger than this build's: a server version
            // one above currentVersion passes, an equal one does not.
            if (currentVersion < appVersion) {
                String forceUpdateType = forceUpdateApp.getType();
                if (forceUpdateType != null) {
                    // The hashCode switch only narrows the candidates; the equals check in each
                    // case decides, and any other type shows nothing.
                    switch (forceUpdateType.hashCode()) {
                        case 96673:
                            if (forceUpdateType.equals("all")) {
                                getView().showForceUpdate(androidAppId);
                            }
                            break;
                        case 620910836:
                            if (forceUpdateType.equals("unauthorized")) {
                                // An empty access token counts as logged out, so "unauthorized"
                                // prompts only users who have no token.
                                boolean isUserUnauthorized = getPreferenceHelper().getAccessToken().length() == 0;
                                if (isUserUnauthorized) {
                                    getView().showForceUpdate(androidAppId);
                                }
                            }
                            break;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Picks the login or main screen from whether a user is stored in preferences.
     */
    public final void routeByUserState() {
        if (getPreferenceHelper().getUser() == null) {
            getView().showLoginScreen();
        } else {
            getView().showMainScreen();
        }
    }

    /**
     * A field that was never set is skipped, and a second call does nothing more, because
     * disposing an already disposed RxJava Disposable has no effect.
     */
    public final void disposeSubscriptions() {
        if (activeOrdersDisposable != null) activeOrdersDisposable.dispose();
        if (courierCoordinatesDisposable != null) courierCoordinatesDisposable.dispose();
    }

    /**
     * Null until loadCourierCoordinates first runs.
     */
    public final Disposable getCourierSubscription() {
        return courierCoordinatesDisposable;
    }

    public final void loadActiveOrders() {
        // With no stored user nothing is requested and the view is left as it is, loading
        // included.
        if (getPreferenceHelper().getUser() != null) {
            activeOrdersDisposable = getDataManager().getActiveOrders()
                .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .subscribe(new Consumer<List<ActiveOrderResponse>>() {
                    @Override
                    public final void accept(List<ActiveOrderResponse> list) {
                        List<ActiveOrderResponse> it = list;
                        // For exactly one order, its id becomes orderId and its status picks
                        // showUnpaidOrder or showNoActiveOrders, then showActiveOrder always
                        // follows with the configured courier settings, which may be null. Several
                        // orders go to showActiveOrders; an empty list only hides loading.
                        if (it.size() == 1) {
                            ActiveOrderResponse order = CollectionsKt.first(it);
                            setOrderId(order.getId());
                            if(Intrinsics.areEqual(order.getStatus(), "unpaid")) {
                                getView().showUnpaidOrder(order);
                            } else {
                                getView().showNoActiveOrders();
                            }
                            MainView view = getView();
                            ConfigurationResponse configuration = getPreferenceHelper().getConfiguration();
                            ConfigurationResponse.Settings settings;
                            ConfigurationResponse.Courier courier =
                                    configuration != null && (settings = configuration.getSettings()) != null
                                            ? settings.getCourier() : null;
                            view.showActiveOrder(order, courier);
                        } else if (it.size() > 1) {
                            getView().showActiveOrders(it);
                        } else {
                            getView().hideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        getView().showMessage(throwable.getMessage());
                        getView().hideLoading();
                        throwable.printStackTrace();
                    }
                });
        }
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException while the field is unset, so the refund
     * and purchase callbacks fail until MainPresenterInjector has run.
     */
    public final AnalyticsTracker getAnalyticsManager() {
        AnalyticsTracker tracker = analyticsManager;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
        }
        return tracker;
    }

    /**
     * Shows the first stored balance; when none is stored it saves a new record holding 0 and
     * shows nothing.
     */
    public final void restoreBucketBalance() {
        List<BucketBalance> balances = RealmExtensionsKt.queryAll(new BucketBalance());
        if (!balances.isEmpty()) {
            getView().showBucketBalance(CollectionsKt.first(balances).getBalance());
        } else {
            RealmExtensionsKt.save(new BucketBalance(0.0F));
        }
    }

    public final void loadCourierCoordinates() {
        // The handle goes only into courierCoordinatesDisposable, so disposeSubscriptions is what
        // stops this stream.
        courierCoordinatesDisposable =
                getDataManager().getCourierCoordinates(orderId)
                        .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                        .subscribe(new Consumer<CourierCoordinates>() {
                            @Override
                            public final void accept(CourierCoordinates courierCoordinates) {
                                CourierCoordinates it = courierCoordinates;

                                // A response that carries an error shows that error instead of a
                                // position.
                                if (it.getError() == null) {
                                    Boolean isLatitudeEmpty = it != null ? it.getLatitude().length() == 0 : null;
                                    Boolean isLongitudeEmpty = it != null ? it.getLongitude().length() == 0 : null;

                                    // Two empty strings mean no position and map to 0,0. If only
                                    // one is empty, parseDouble throws; RxJava sends an exception
                                    // thrown in the success consumer to the error consumer, which
                                    // also shows 0,0, and the stream ends.
                                    if (isLatitudeEmpty && isLongitudeEmpty) {
                                        getView().showCourierLocation(0.0, 0.0);
                                    } else {
                                        MainView view = getView();
                                        double courierLatitude =
                                                Double.parseDouble(it.getLatitude());
                                        double courierLongitude =
                                                Double.parseDouble(it.getLongitude());
                                        view.showCourierLocation(courierLatitude, courierLongitude);
                                    }
                                } else {
                                    getView().showMessage(it.getError());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable throwable) {
                                getView().showCourierLocation(0.0, 0.0);
                            }
                        });
    }

    public final void loadCities() {
        // Calls hideCities when no city is stored; otherwise it shows the stored city's name.
        if (getPreferenceHelper().getCity() == null) {
            getView().hideCities();
        } else {
            MainView view = getView();
            ConfigurationResponse.Cities city = getPreferenceHelper().getCity();
            view.showCity(city != null ? city.getName() : null);
        }
    }

    /**
     * Builds one inactive drawer item per configured structure. No configuration or no structures
     * gives an empty list, which showStructures still receives.
     */
    public final void renderStructures() {
        ConfigurationResponse config = getPreferenceHelper().getConfiguration();
        ConfigurationResponse.Settings settings;
        List<ConfigurationResponse.Structure> structures =
                config != null && (settings = config.getSettings()) != null ? settings.getStructures() : null;
        List<DeliveryInfo> navigationItems = new ArrayList<>();

        if (structures != null) {
            for (ConfigurationResponse.Structure structure : structures) {
                navigationItems.add(
                        new DeliveryInfo(
                                structure.getImg(),
                                structure.getName(),
                                structure.getBonuses(),
                                false,
                                structure.getSlug()
                        )
                );
            }
        }

        // The multiple-cities flag is sent only when a city list exists: 3 cities give true, while
        // 1 or 0 give false.
        if ((config != null ? config.getCities() : null) != null) {
            MainView view = this.getView();
            List<ConfigurationResponse.Cities> cities = config.getCities();
            Integer cityCount = cities != null ? cities.size() : null;
            Intrinsics.checkNotNull(cityCount);
            view.showMultipleCities(cityCount > 1);
        }

        getView().showStructures(activeTabIndex, navigationItems);
    }

    public final int getOrderId() {
        return orderId;
    }

    /**
     * PaymentTypesSuccessConsumer discards the result, and errors are only printed.
     */
    public final void loadPaymentTypes() {
        Disposable disposable = getDataManager().getPaymentTypes()
                .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .subscribe(PaymentTypesSuccessConsumer.INSTANCE, PaymentTypesErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "dataManager.getPaymentTy…{ it.printStackTrace() })");
        addDisposable(disposable);
    }

    public final int getActiveTabIndex() {
        return activeTabIndex;
    }

    /**
     * With a stored user, shows that user and then loads their active orders; with none, it only
     * hides loading.
     */
    public final void showUser() {
        if (getPreferenceHelper().getUser() != null) {
            MainView view = getView();
            UserResponse user = getPreferenceHelper().getUser();
            Intrinsics.checkNotNull(user);
            view.showUser(user);
            loadActiveOrders();
        } else {
            getView().hideLoading();
        }
    }

    /**
     * Only a response with isSuccess true updates the view and stops the order and courier
     * streams. A false one changes nothing, and errors are only printed.
     */
    public final void logout() {
        Disposable disposable = getDataManager().logout()
                .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .subscribe(new Consumer<LogoutResponse>() {
                    @Override
                    public final void accept(LogoutResponse logoutResponse) {
                        LogoutResponse it = logoutResponse;

                        if (it.isSuccess()) {
                            getView().showLoggedOut();
                            getView().hideLoading();
                            disposeSubscriptions();
                        }
                    }
                }, LogoutErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "dataManager.logout()\n   …{ it.printStackTrace() })");
        addDisposable(disposable);
    }

    /**
     * The amount must be non-null for purchase tracking; then loading is hidden, both streams stop
     * and success is shown.
     */
    public final void payCourier(int orderId) {
        Disposable disposable = getDataManager().payCourier(orderId)
                .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .subscribe(new Consumer<OrderResponse>() {
                    @Override
                    public final void accept(OrderResponse orderResponse) {
                        OrderResponse it = orderResponse;
                        Double amount = it.getAmount();
                        Intrinsics.checkNotNull(amount);
                        getAnalyticsManager().trackPurchase(amount);
                        getView().hideLoading();
                        disposeSubscriptions();
                        getView().showPaymentSuccess();
                    }
                }, PayCourierErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "dataManager.payCourier(i…{ it.printStackTrace() })");
        addDisposable(disposable);
    }

    /**
     * Same success path as payCourier, with the cash request and its own error handler.
     */
    public final void payCourierCash(int orderId) {
        Disposable disposable = getDataManager().payCourierCash(orderId)
                .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .subscribe(new Consumer<OrderResponse>() {
                    @Override
                    public final void accept(OrderResponse orderResponse) {
                        OrderResponse it = orderResponse;
                        Double amount = it.getAmount();
                        Intrinsics.checkNotNull(amount);
                        getAnalyticsManager().trackPurchase(amount);
                        getView().hideLoading();
                        disposeSubscriptions();
                        getView().showPaymentSuccess();
                    }
                }, PayCourierCashErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "dataManager.payCourierCa…{ it.printStackTrace() })");
        addDisposable(disposable);
    }

    /**
     * Like payCourier, but hands the whole response to showOnlinePayment instead of showing
     * success.
     */
    public final void payOnline(int orderId) {
        Disposable disposable = getDataManager().payOnline(orderId)
                .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .subscribe(new Consumer<OrderResponse>() {
                    @Override
                    public final void accept(OrderResponse orderResponse) {
                        OrderResponse it = orderResponse;
                        Double amount = it.getAmount();
                        Intrinsics.checkNotNull(amount);
                        getAnalyticsManager().trackPurchase(amount);
                        disposeSubscriptions();
                        getView().hideLoading();
                        getView().showOnlinePayment(it);
                    }
                }, PayOnlineErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "dataManager.payOnline(id…{ it.printStackTrace() })");
        addDisposable(disposable);
    }

    /** Reloads the user from the server (stored by the repository), then shows it; called after a login. */
    public final void updateUserInfo() {
        Disposable disposable = getDataManager().getUserInfo()
                .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .subscribe(new Consumer<UserResponse>() {
                    @Override
                    public final void accept(UserResponse user) {
                        // On success showUser reads the user back from preferences, not from this
                        // response, and then reloads active orders.
                        if (user.getError() == null) {
                            showUser();
                        } else {
                            getView().showMessage(user.getError());
                        }
                    }
                }, LogErrorConsumer.INSTANCE);
        addDisposable(disposable);
    }

    /**
     * Every request except the active-orders and courier streams is registered with the base
     * presenter here.
     */
    private void addDisposable(Disposable disposable) {
        addSubscription(disposable);
    }
}
