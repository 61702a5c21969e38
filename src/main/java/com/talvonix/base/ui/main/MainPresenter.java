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

import j.k.a.g;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import moxy.InjectViewState;

import o.c0.d.i_2;
import o.x.j_2;

@InjectViewState
public final class MainPresenter extends MvpBasePresenter<MainView> {

    public MainPresenter(Context context) {
        super();
        i_2.f(context, "context");
    }

    private int orderId;
    private int activeTabIndex;
    public AnalyticsTracker analyticsManager;

    private m.a.a.c.c activeOrdersDisposable;
    private m.a.a.c.c courierCoordinatesDisposable;

    public final void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public final void setActiveTabIndex(int activeTabIndex) {
        this.activeTabIndex = activeTabIndex;
    }

    public final void sendPushToken(String pushToken) {
        m.a.a.c.c disposable = getDataManager().sendPushToken(pushToken)
                .e(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .H(PushTokenSuccessConsumer.INSTANCE, PushTokenErrorConsumer.INSTANCE);
        i_2.e(disposable, "dataManager.sendPushToke…race()\n                })");
        addDisposable(disposable);
    }

    public final void cancelOrder(int orderId) {
        m.a.a.c.c disposable = getDataManager().cancelOrder(orderId)
            .e(ObservableSchedulers.INSTANCE.ioToMainTransformer())
            .H(new m.a.a.e.c<OrderResponse>() {
                @Override
                public final void a(OrderResponse orderResponse) {
                    OrderResponse it = orderResponse;

                    if (it.getError() == null) {
                        Double amount = it.getAmount();
                        i_2.d(amount);
                        getAnalyticsManager().trackRefund(amount);
                        disposeSubscriptions();
                        getView().hideLoading();
                        getView().showOrderCanceled();
                    } else {
                        getView().showMessage(it.getError());
                    }
                }
            }, LogErrorConsumer.INSTANCE);
        i_2.e(disposable, "dataManager.cancelOrder(…{ it.printStackTrace() })");
        addDisposable(disposable);
    }

    public final void updateBucketBalance(float balance) {
        BucketBalance bucketBalance = g.k(new BucketBalance());
        if (bucketBalance != null) {
            bucketBalance.setBalance(balance);
        }
        if (bucketBalance != null) {
            g.n(bucketBalance);
        }
    }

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
            Long appVersion = forceUpdateApp != null ? forceUpdateApp.getVersion() : null;
            i_2.d(appVersion);
            if (currentVersion < appVersion) {
                String forceUpdateType = forceUpdateApp.getType();
                if (forceUpdateType != null) {
                    switch (forceUpdateType.hashCode()) {
                        case 96673:
                            if (forceUpdateType.equals("all")) {
                                getView().showForceUpdate(androidAppId);
                            }
                            break;
                        case 620910836:
                            if (forceUpdateType.equals("unauthorized")) {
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

    public final void routeByUserState() {
        if (getPreferenceHelper().getUser() == null) {
            getView().showLoginScreen();
        } else {
            getView().showMainScreen();
        }
    }

    public final void disposeSubscriptions() {
        if (activeOrdersDisposable != null) activeOrdersDisposable.d();
        if (courierCoordinatesDisposable != null) courierCoordinatesDisposable.d();
    }

    public final m.a.a.c.c getCourierSubscription() {
        return courierCoordinatesDisposable;
    }

    public final void loadActiveOrders() {
        if (getPreferenceHelper().getUser() != null) {
            activeOrdersDisposable = getDataManager().getActiveOrders()
                .e(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .H(new m.a.a.e.c<List<ActiveOrderResponse>>() {
                    @Override
                    public final void a(List<ActiveOrderResponse> list) throws ParseException {
                        List<ActiveOrderResponse> it = list;
                        if (it.size() == 1) {
                            ActiveOrderResponse order = j_2.v(it);
                            setOrderId(order.getId());
                            if(i_2.b(order.getStatus(), "unpaid")) {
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
                }, new m.a.a.e.c<Throwable>() {
                    @Override
                    public final void a(Throwable throwable) {
                        getView().showMessage(throwable.getMessage());
                        getView().hideLoading();
                        throwable.printStackTrace();
                    }
                });
        }
    }

    public final AnalyticsTracker getAnalyticsManager() {
        AnalyticsTracker tracker = analyticsManager;
        if (tracker == null) {
            i_2.q("analyticsManager");
        }
        return tracker;
    }

    public final void restoreBucketBalance() {
        List balances = g.j(new BucketBalance());
        if (!balances.isEmpty()) {
            getView().showBonusBalance(((BucketBalance) j_2.v(balances)).getBalance());
        } else {
            g.n(new BucketBalance(0.0F));
        }
    }

    public final void loadCourierCoordinates() {
        courierCoordinatesDisposable =
                getDataManager().getCourierCoordinates(orderId)
                        .e(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                        .H(new m.a.a.e.c<CourierCoordinates>() {
                            @Override
                            public final void a(CourierCoordinates courierCoordinates) {
                                CourierCoordinates it = courierCoordinates;

                                if (it.getError() == null) {
                                    Boolean isLatitudeEmpty = it != null ? it.getLatitude().length() == 0 : null;
                                    Boolean isLongitudeEmpty = it != null ? it.getLongitude().length() == 0 : null;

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
                        }, new m.a.a.e.c<Throwable>() {
                            @Override
                            public final void a(Throwable throwable) {
                                getView().showCourierLocation(0.0, 0.0);
                            }
                        });
    }

    public final void loadCities() {
        if (getPreferenceHelper().getCity() == null) {
            getView().hideCities();
        } else {
            MainView view = getView();
            ConfigurationResponse.Cities city = getPreferenceHelper().getCity();
            view.showCity(city != null ? city.getName() : null);
        }
    }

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
                                structure.getTitle(),
                                structure.getKey(),
                                structure.getCount(),
                                false,
                                structure.getIcon()
                        )
                );
            }
        }

        if ((config != null ? config.getCities() : null) != null) {
            MainView view = this.getView();
            List<ConfigurationResponse.Cities> cities = config.getCities();
            Integer cityCount = cities != null ? cities.size() : null;
            i_2.d(cityCount);
            view.showMultipleCities(cityCount > 1);
        }

        getView().showStructures(activeTabIndex, navigationItems);
    }

    public final int getOrderId() {
        return orderId;
    }

    public final void loadPaymentTypes() {
        m.a.a.c.c disposable = getDataManager().getPaymentTypes()
                .e(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .H(PaymentTypesSuccessConsumer.INSTANCE, PaymentTypesErrorConsumer.INSTANCE);
        i_2.e(disposable, "dataManager.getPaymentTy…{ it.printStackTrace() })");
        addDisposable(disposable);
    }

    public final int getActiveTabIndex() {
        return activeTabIndex;
    }

    public final void showUser() {
        if (getPreferenceHelper().getUser() != null) {
            MainView view = getView();
            UserResponse user = getPreferenceHelper().getUser();
            i_2.d(user);
            view.showUser(user);
            loadActiveOrders();
        } else {
            getView().hideLoading();
        }
    }

    public final void logout() {
        m.a.a.c.c disposable = getDataManager().logout()
                .e(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .H(new m.a.a.e.c<LogoutResponse>() {
                    @Override
                    public final void a(LogoutResponse logoutResponse) {
                        LogoutResponse it = logoutResponse;

                        if (it.isSuccess()) {
                            getView().showLoggedOut();
                            getView().hideLoading();
                            disposeSubscriptions();
                        }
                    }
                }, LogoutErrorConsumer.INSTANCE);
        i_2.e(disposable, "dataManager.logout()\n   …{ it.printStackTrace() })");
        addDisposable(disposable);
    }

    public final void payCourier(int orderId) {
        m.a.a.c.c disposable = getDataManager().payCourier(orderId)
                .e(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .H(new m.a.a.e.c<OrderResponse>() {
                    @Override
                    public final void a(OrderResponse orderResponse) {
                        OrderResponse it = orderResponse;
                        Double amount = it.getAmount();
                        i_2.d(amount);
                        getAnalyticsManager().trackPurchase(amount);
                        getView().hideLoading();
                        disposeSubscriptions();
                        getView().showPaymentSuccess();
                    }
                }, PayCourierErrorConsumer.INSTANCE);
        i_2.e(disposable, "dataManager.payCourier(i…{ it.printStackTrace() })");
        addDisposable(disposable);
    }

    public final void payCourierCash(int orderId) {
        m.a.a.c.c disposable = getDataManager().payCourierCash(orderId)
                .e(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .H(new m.a.a.e.c<OrderResponse>() {
                    @Override
                    public final void a(OrderResponse orderResponse) {
                        OrderResponse it = orderResponse;
                        Double amount = it.getAmount();
                        i_2.d(amount);
                        getAnalyticsManager().trackPurchase(amount);
                        getView().hideLoading();
                        disposeSubscriptions();
                        getView().showPaymentSuccess();
                    }
                }, PayCourierCashErrorConsumer.INSTANCE);
        i_2.e(disposable, "dataManager.payCourierCa…{ it.printStackTrace() })");
        addDisposable(disposable);
    }

    public final void payOnline(int orderId) {
        m.a.a.c.c disposable = getDataManager().payOnline(orderId)
                .e(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                .H(new m.a.a.e.c<OrderResponse>() {
                    @Override
                    public final void a(OrderResponse orderResponse) {
                        OrderResponse it = orderResponse;
                        Double amount = it.getAmount();
                        i_2.d(amount);
                        getAnalyticsManager().trackPurchase(amount);
                        disposeSubscriptions();
                        getView().hideLoading();
                        getView().showOnlinePayment(it);
                    }
                }, PayOnlineErrorConsumer.INSTANCE);
        i_2.e(disposable, "dataManager.payOnline(id…{ it.printStackTrace() })");
        addDisposable(disposable);
    }
}
