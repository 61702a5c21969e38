/*
 * Builds the application's object graph with Dagger. One component per App holds memoized
 * providers for the event bus, Gson, the OkHttp client, Retrofit, the AppService API and the
 * analytics tracker, plus one subcomponent factory provider for each of 43 activity, fragment and
 * service classes. Factory.create builds the component with a fresh NetworkModule, and inject(App)
 * then installs a DispatchingAndroidInjector whose class-keyed map sends each of those classes to
 * its own subcomponent. Most subcomponents set base fields, then build a presenter, give it
 * per-call repositories and the injected object itself as view, and hand it and any adapters to
 * that object. Every subcomponent reads the shared providers through the enclosing instance, so
 * initialize must have assigned them first.
 */
package com.talvonix.base.di;

import android.content.Context;

import com.talvonix.base.App;
import com.talvonix.base.data.service.MessagingServiceInjector;
import com.talvonix.base.data.service.SuperdostavkaMessagingService;
import com.talvonix.base.di2.ActionsFragmentComponent;
import com.talvonix.base.di2.ActiveOrdersActivityComponent;
import com.talvonix.base.di2.BonusPaymentActivityComponent;
import com.talvonix.base.di2.BonusSpecialsActivityComponent;
import com.talvonix.base.di2.BucketFragmentComponent;
import com.talvonix.base.di2.CashbackActivityComponent;
import com.talvonix.base.di2.CheckoutActivityComponent;
import com.talvonix.base.di2.CheckoutAddAddressActivityComponent;
import com.talvonix.base.di2.CheckoutAddressActivityComponent;
import com.talvonix.base.di2.CheckoutAddressFragmentComponent;
import com.talvonix.base.di2.CheckoutPaymentActivityComponent;
import com.talvonix.base.di2.CheckoutPaymentCardsActivityComponent;
import com.talvonix.base.di2.CheckoutPaymentMoneyActivityComponent;
import com.talvonix.base.di2.CheckoutTimeActivityComponent;
import com.talvonix.base.di2.CodeVerificationFragmentComponent;
import com.talvonix.base.di2.DeliveryOrderDetailsActivityComponent;
import com.talvonix.base.di2.DeliveryTypeActivityComponent;
import com.talvonix.base.di2.FavoriteFragmentComponent;
import com.talvonix.base.di2.FeedbackActivityComponent;
import com.talvonix.base.di2.GiftActivityComponent;
import com.talvonix.base.di2.HorizontalCatalogFragmentComponent;
import com.talvonix.base.di2.LoginActivityComponent;
import com.talvonix.base.di2.MainActivitySubcomponent;
import com.talvonix.base.di2.ModeSelectActivitySubcomponent;
import com.talvonix.base.di2.NetworkModule;
import com.talvonix.base.di2.OrderCheckoutFragmentComponent;
import com.talvonix.base.di2.OrderSuccessFragmentComponent;
import com.talvonix.base.di2.PhoneFragmentComponent;
import com.talvonix.base.di2.PickupAddressFragmentComponent;
import com.talvonix.base.di2.PickupOrderDetailsActivitySubcomponent;
import com.talvonix.base.di2.PositionDetailsActivitySubcomponent;
import com.talvonix.base.di2.ProvideRetrofitFactory;
import com.talvonix.base.di2.ProvideUserAgentInterceptorFactory;
import com.talvonix.base.di2.ProvideClientFactory;
import com.talvonix.base.di2.ProvideGsonFactory;
import com.talvonix.base.di2.ProvideTimeoutFactory;
import com.talvonix.base.di2.ProvideAppServiceFactory;
import com.talvonix.base.di2.ProvideApiKeyInterceptorFactory;
import com.talvonix.base.di2.PromocodeAndActionsFragmentComponent;
import com.talvonix.base.di2.PromocodeFragmentComponent;
import com.talvonix.base.di2.RestaurantAddressActivitySubcomponent;
import com.talvonix.base.di2.SectionFragmentComponent;
import com.talvonix.base.di2.SelectAddressOnMapActivitySubcomponent;
import com.talvonix.base.di2.SelectCityActivitySubcomponent;
import com.talvonix.base.di2.SplashActivitySubcomponent;
import com.talvonix.base.di2.SuperdostavkaMessagingServiceSubcomponent;
import com.talvonix.base.di2.TypeAddressActivitySubcomponent;
import com.talvonix.base.di2.UserAddressFragmentComponent;
import com.talvonix.base.di2.VerticalCatalogFragmentComponent;
import com.talvonix.base.di2.WebActivitySubcomponent;
import com.talvonix.base.di2.WebFragmentComponent;
import com.talvonix.base.util2.RxEventBus;
import com.talvonix.base.util2.RxEventBusFactory;
import com.talvonix.base.mvp.presenter.PresenterFieldInjector;
import com.talvonix.base.ui.address.RestaurantAddressActivity;
import com.talvonix.base.ui.address.RestaurantAddressActivityInjector;
import com.talvonix.base.ui.address.RestaurantAddressPresenter;
import com.talvonix.base.ui.address.RestaurantAddressPresenterProvider;
import com.talvonix.base.ui.address.RestaurantAddressView;
import com.talvonix.base.ui.address.SpotAdapter;
import com.talvonix.base.ui.base.view.BaseActivityInjector;
import com.talvonix.base.ui.base.view.BaseFragmentInjector;
import com.talvonix.base.ui.base.view.BaseView;
import com.talvonix.base.ui.cashback.CashbackActivity;
import com.talvonix.base.ui.cashback.CashbackActivityInjector;
import com.talvonix.base.ui.cashback.CashbackPresenter;
import com.talvonix.base.ui.cashback.CashbackPresenterFactory;
import com.talvonix.base.ui.cashback.CashbackView;
import com.talvonix.base.ui.cashback.TransactionAdapter;
import com.talvonix.base.ui.catalog.details.PositionDetailsActivity;
import com.talvonix.base.ui.catalog.details.PositionDetailsActivityInjector;
import com.talvonix.base.ui.catalog.details.PositionDetailsPresenter;
import com.talvonix.base.ui.catalog.details.PositionDetailsPresenterFactory;
import com.talvonix.base.ui.catalog.details.PositionDetailsView;
import com.talvonix.base.ui.catalog.horizontal.HorizontalCatalogAdapter;
import com.talvonix.base.ui.catalog.horizontal.HorizontalCatalogFragment;
import com.talvonix.base.ui.catalog.horizontal.HorizontalCatalogFragmentInjector;
import com.talvonix.base.ui.catalog.horizontal.HorizontalCatalogPresenter;
import com.talvonix.base.ui.catalog.horizontal.HorizontalCatalogPresenterFactory;
import com.talvonix.base.ui.catalog.horizontal.HorizontalCatalogView;
import com.talvonix.base.ui.catalog.vertical.VerticalCatalogAdapter;
import com.talvonix.base.ui.catalog.vertical.VerticalCatalogFragment;
import com.talvonix.base.ui.catalog.vertical.VerticalCatalogFragmentInjector;
import com.talvonix.base.ui.catalog.vertical.VerticalCatalogPresenter;
import com.talvonix.base.ui.catalog.vertical.VerticalCatalogPresenterProvider;
import com.talvonix.base.ui.catalog.vertical.VerticalCatalogView;
import com.talvonix.base.ui.checkout.CheckoutActivity;
import com.talvonix.base.ui.checkout.CheckoutActivityInjector;
import com.talvonix.base.ui.checkout.CheckoutPresenter;
import com.talvonix.base.ui.checkout.CheckoutPresenterFactory;
import com.talvonix.base.ui.checkout.address.AddressListAdapter;
import com.talvonix.base.ui.checkout.address.CheckoutAddressActivity;
import com.talvonix.base.ui.checkout.address.CheckoutAddressActivityInjector;
import com.talvonix.base.ui.checkout.address.CheckoutAddressFragment;
import com.talvonix.base.ui.checkout.address.CheckoutAddressFragmentInjector;
import com.talvonix.base.ui.checkout.address.CheckoutAddressPresenter;
import com.talvonix.base.ui.checkout.address.CheckoutAddressPresenterFactory;
import com.talvonix.base.ui.checkout.address.CheckoutAddressView;
import com.talvonix.base.ui.checkout.address.DeliveryOptionsAdapter;
import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressActivity;
import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressActivityInjector;
import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressPresenter;
import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressPresenterFactory;
import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressView;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressAdapter;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragmentInjector;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressPresenter;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressPresenterFactory;
import com.talvonix.base.ui.checkout.address.pickup.PickupAddressView;
import com.talvonix.base.ui.checkout.address.type.TypeAddressActivity;
import com.talvonix.base.ui.checkout.address.type.TypeAddressActivityInjector;
import com.talvonix.base.ui.checkout.address.type.TypeAddressPresenter;
import com.talvonix.base.ui.checkout.address.type.TypeAddressPresenterFactory;
import com.talvonix.base.ui.checkout.address.type.TypeAddressView;
import com.talvonix.base.ui.checkout.address.user.UserAddressAdapter;
import com.talvonix.base.ui.checkout.address.user.UserAddressFragment;
import com.talvonix.base.ui.checkout.address.user.UserAddressFragmentInjector;
import com.talvonix.base.ui.checkout.address.user.UserAddressPresenter;
import com.talvonix.base.ui.checkout.address.user.UserAddressPresenterFactory;
import com.talvonix.base.ui.checkout.address.user.UserAddressView;
import com.talvonix.base.ui.checkout.bonus.BonusPaymentActivity;
import com.talvonix.base.ui.checkout.bonus.BonusPaymentActivityInjector;
import com.talvonix.base.ui.checkout.bonus.BonusPaymentPresenter;
import com.talvonix.base.ui.checkout.bonus.BonusPaymentPresenterFactory;
import com.talvonix.base.ui.checkout.bonus.BonusPaymentView;
import com.talvonix.base.ui.checkout.bucket.BucketFragment;
import com.talvonix.base.ui.checkout.bucket.BucketFragmentInjector;
import com.talvonix.base.ui.checkout.bucket.BucketItemsAdapter;
import com.talvonix.base.ui.checkout.bucket.BucketPresenter;
import com.talvonix.base.ui.checkout.bucket.BucketPresenterFactory;
import com.talvonix.base.ui.checkout.bucket.BucketPresenterInjector;
import com.talvonix.base.ui.checkout.bucket.BucketView;
import com.talvonix.base.ui.checkout.delivery.DeliveryTypeActivity;
import com.talvonix.base.ui.checkout.delivery.DeliveryTypeActivityInjector;
import com.talvonix.base.ui.checkout.delivery.DeliveryTypePresenter;
import com.talvonix.base.ui.checkout.delivery.DeliveryTypePresenterFactory;
import com.talvonix.base.ui.checkout.map_address.AddressSuggestionAdapter;
import com.talvonix.base.ui.checkout.map_address.SelectAddressOnMapActivity;
import com.talvonix.base.ui.checkout.map_address.SelectAddressOnMapActivityInjector;
import com.talvonix.base.ui.checkout.map_address.SelectAddressOnMapPresenter;
import com.talvonix.base.ui.checkout.map_address.SelectAddressOnMapPresenterFactory;
import com.talvonix.base.ui.checkout.map_address.SelectAddressOnMapView;
import com.talvonix.base.ui.checkout.order_checkout.OrderCheckoutFragment;
import com.talvonix.base.ui.checkout.order_checkout.OrderCheckoutPresenter;
import com.talvonix.base.ui.checkout.order_checkout.OrderCheckoutPresenterProvider;
import com.talvonix.base.ui.checkout.order_checkout.OrderCheckoutView;
import com.talvonix.base.ui.checkout.order_checkout.OrderCheckoutFragmentInjector;
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity;
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentInjector;
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentPresenter;
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentPresenterFactory;
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentView;
import com.talvonix.base.ui.checkout.payment.types.PaymentTypeAdapter;
import com.talvonix.base.ui.checkout.payment.cards.CardsAdapter;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivity;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsInjector;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsPresenter;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsPresenterFactory;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyActivity;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyInjector;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyPresenter;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyPresenterFactory;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsInjector;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsPresenter;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsPresenterFactory;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;
import com.talvonix.base.ui.checkout.time.CheckoutTimeActivity;
import com.talvonix.base.ui.checkout.time.CheckoutTimeInjector;
import com.talvonix.base.ui.checkout.time.CheckoutTimePresenter;
import com.talvonix.base.ui.checkout.time.CheckoutTimePresenterFactory;
import com.talvonix.base.ui.city.CityAdapter;
import com.talvonix.base.ui.city.SelectCityActivity;
import com.talvonix.base.ui.city.SelectCityActivityMembersInjector;
import com.talvonix.base.ui.city.SelectCityPresenter;
import com.talvonix.base.ui.city.SelectCityPresenterFactory;
import com.talvonix.base.ui.city.SelectCityView;
import com.talvonix.base.ui.favorite.FavoriteFragment;
import com.talvonix.base.ui.favorite.FavoriteFragmentInjector;
import com.talvonix.base.ui.favorite.FavoritePositionsAdapter;
import com.talvonix.base.ui.favorite.FavoritePresenter;
import com.talvonix.base.ui.favorite.FavoritePresenterFactory;
import com.talvonix.base.ui.favorite.FavoriteView;
import com.talvonix.base.ui.feedback.FeedbackActivity;
import com.talvonix.base.ui.feedback.FeedbackActivityInjector;
import com.talvonix.base.ui.feedback.FeedbackPresenter;
import com.talvonix.base.ui.feedback.FeedbackPresenterFactory;
import com.talvonix.base.ui.feedback.FeedbackView;
import com.talvonix.base.ui.gift.GiftActivity;
import com.talvonix.base.ui.gift.GiftActivityInjector;
import com.talvonix.base.ui.gift.GiftAdapter;
import com.talvonix.base.ui.gift.GiftPresenter;
import com.talvonix.base.ui.gift.GiftPresenterProvider;
import com.talvonix.base.ui.gift.GiftView;
import com.talvonix.base.ui.login.LoginActivity;
import com.talvonix.base.ui.login.phone.PhoneFragment;
import com.talvonix.base.ui.login.phone.PhoneFragmentInjector;
import com.talvonix.base.ui.login.phone.PhonePresenter;
import com.talvonix.base.ui.login.phone.PhonePresenterProvider;
import com.talvonix.base.ui.login.phone.PhoneView;
import com.talvonix.base.ui.login.verification.CodeVerificationFragment;
import com.talvonix.base.ui.login.verification.CodeVerificationFragmentInjector;
import com.talvonix.base.ui.login.verification.CodeVerificationPresenter;
import com.talvonix.base.ui.login.verification.CodeVerificationPresenterProvider;
import com.talvonix.base.ui.login.verification.CodeVerificationView;
import com.talvonix.base.ui.main.DrawerAdapter;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.main.MainActivityInjector;
import com.talvonix.base.ui.main.MainPresenter;
import com.talvonix.base.ui.main.MainPresenterFactory;
import com.talvonix.base.ui.main.MainPresenterInjector;
import com.talvonix.base.ui.main.MainView;
import com.talvonix.base.ui.mode.ModeSelectActivity;
import com.talvonix.base.ui.mode.ModeSelectMembersInjector;
import com.talvonix.base.ui.mode.ModeSelectPresenter;
import com.talvonix.base.ui.mode.ModeSelectPresenterFactory;
import com.talvonix.base.ui.mode.ModeSelectView;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsMembersInjector;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsPresenter;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsPresenterFactory;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsView;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsMembersInjector;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsPresenter;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsPresenterFactory;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsView;
import com.talvonix.base.ui.order.details.pickup.PickupPositionsAdapter;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;
import com.talvonix.base.ui.order.list.ActiveOrdersActivityInjector;
import com.talvonix.base.ui.order.list.ActiveOrdersPresenter;
import com.talvonix.base.ui.order.list.ActiveOrdersPresenterFactory;
import com.talvonix.base.ui.order.list.ActiveOrdersView;
import com.talvonix.base.ui.order.list.OrderListAdapter;
import com.talvonix.base.ui.promocode.PromocodeAndActionsFragment;
import com.talvonix.base.ui.promocode.PromocodeAndActionsFragmentInjector;
import com.talvonix.base.ui.promocode.PromocodeAndActionsPresenter;
import com.talvonix.base.ui.promocode.PromocodeAndActionsPresenterProvider;
import com.talvonix.base.ui.promocode.actions.ActionsAdapter;
import com.talvonix.base.ui.promocode.actions.ActionsAdapterInjector;
import com.talvonix.base.ui.promocode.actions.ActionsAdapterProvider;
import com.talvonix.base.ui.promocode.actions.ActionsFragment;
import com.talvonix.base.ui.promocode.actions.ActionsFragmentInjector;
import com.talvonix.base.ui.promocode.actions.ActionsPresenter;
import com.talvonix.base.ui.promocode.actions.ActionsPresenterProvider;
import com.talvonix.base.ui.promocode.actions.ActionsView;
import com.talvonix.base.ui.promocode.promocode.NetworkAdapter;
import com.talvonix.base.ui.promocode.promocode.NetworkAdapterFactory;
import com.talvonix.base.ui.promocode.promocode.NetworkAdapterMembersInjector;
import com.talvonix.base.ui.promocode.promocode.PromocodeAdapter;
import com.talvonix.base.ui.promocode.promocode.PromocodeFragment;
import com.talvonix.base.ui.promocode.promocode.PromocodeFragmentMembersInjector;
import com.talvonix.base.ui.promocode.promocode.PromocodePresenter;
import com.talvonix.base.ui.promocode.promocode.PromocodePresenterFactory;
import com.talvonix.base.ui.promocode.promocode.PromocodeAdapterFactory;
import com.talvonix.base.ui.promocode.promocode.PromocodeAdapterMembersInjector;
import com.talvonix.base.ui.promocode.promocode.PromocodeView;
import com.talvonix.base.ui.section.PositionsAdapter;
import com.talvonix.base.ui.section.SectionFragment;
import com.talvonix.base.ui.section.SectionFragmentInjector;
import com.talvonix.base.ui.section.SectionPresenter;
import com.talvonix.base.ui.section.SectionPresenterFactory;
import com.talvonix.base.ui.section.SectionView;
import com.talvonix.base.ui.splash.SplashActivity;
import com.talvonix.base.ui.splash.SplashActivityInjector;
import com.talvonix.base.ui.splash.SplashPresenter;
import com.talvonix.base.ui.splash.SplashPresenterFactory;
import com.talvonix.base.ui.splash.SplashView;
import com.talvonix.base.ui.web.WebActivity;
import com.talvonix.base.ui.web.WebActivityInjector;
import com.talvonix.base.ui.web.WebFragment;
import com.talvonix.base.ui.web.WebPresenter;
import com.talvonix.base.ui.web.WebPresenterClientInjector;
import com.talvonix.base.ui.web.WebPresenterProvider;
import com.talvonix.base.ui.web.WebView;
import com.talvonix.base.order.AnalyticsTracker;
import com.talvonix.base.order.AnalyticsTrackerFactory;
import com.talvonix.base.order.AppRepository;
import com.talvonix.base.order.ErrorHandlerFactory;
import com.talvonix.base.order.RemoteDataSource;
import com.talvonix.base.order.RetrofitErrorHandler;
import com.talvonix.base.network.api.AppService;
import com.talvonix.base.util.storage.AppPreferences;
import com.talvonix.base.util.storage.AppPreferencesFactory;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

import moxy.MvpView;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The suppression covers the raw Provider casts that let each activity or fragment provider serve
 * as its view provider, and the raw MapBuilder used for the injector map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
    // The App given to Factory.create. It is assigned in the constructor, so it is set before any
    // subcomponent can exist. dataManager(), every RemoteDataSource and the Main and Gift
    // presenter factories read it.
    private final App app;
    // This field and the 42 after it, up to the messaging service entry, each hold a provider
    // whose get() returns a new, stateless subcomponent factory. They exist so
    // getMapOfClassOfAndProviderOfFactoryOf can key them by class. Some are typed as Builder and
    // some as Factory interfaces, but every one exposes create(instance).
    private Provider<MainActivitySubcomponent.Builder> mainActivityBuilder;
    private Provider<CheckoutPaymentCardsActivityComponent.Factory> checkoutPaymentCardsActivityBuilder;
    private Provider<SplashActivitySubcomponent.Builder> splashActivityBuilder;
    private Provider<FeedbackActivityComponent.Factory> feedbackActivityBuilder;
    private Provider<WebActivitySubcomponent.Builder> webActivityBuilder;
    private Provider<CheckoutActivityComponent.Factory> checkoutActivityBuilder;
    private Provider<CheckoutPaymentActivityComponent.Factory> checkoutPaymentActivityBuilder;
    private Provider<CheckoutPaymentMoneyActivityComponent.Factory> checkoutPaymentMoneyActivityBuilder;
    private Provider<CheckoutAddressActivityComponent.Factory> checkoutAddressActivityBuilder;
    private Provider<CheckoutAddAddressActivityComponent.Factory> checkoutAddAddressActivityBuilder;
    private Provider<CheckoutTimeActivityComponent.Factory> checkoutTimeActivityBuilder;
    private Provider<SelectCityActivitySubcomponent.Builder> selectCityActivityBuilder;
    private Provider<LoginActivityComponent.Factory> loginActivityBuilder;
    private Provider<GiftActivityComponent.Factory> giftActivityBuilder;
    private Provider<BonusPaymentActivityComponent.Factory> bonusPaymentActivityBuilder;
    private Provider<BonusSpecialsActivityComponent.Factory> bonusSpecialsActivityBuilder;
    private Provider<PositionDetailsActivitySubcomponent.Builder> positionDetailsActivityBuilder;
    private Provider<TypeAddressActivitySubcomponent.Builder> typeAddressActivityBuilder;
    private Provider<ModeSelectActivitySubcomponent.Builder> modeSelectActivityBuilder;
    private Provider<RestaurantAddressActivitySubcomponent.Builder> restaurantAddressActivityBuilder;
    private Provider<DeliveryTypeActivityComponent.Factory> deliveryTypeActivityBuilder;
    private Provider<PickupOrderDetailsActivitySubcomponent.Builder> pickupOrderDetailsActivityBuilder;
    private Provider<DeliveryOrderDetailsActivityComponent.Factory> deliveryOrderDetailsActivityBuilder;
    private Provider<ActiveOrdersActivityComponent.Factory> activeOrdersActivityBuilder;
    private Provider<CashbackActivityComponent.Factory> cashbackActivityBuilder;
    private Provider<SelectAddressOnMapActivitySubcomponent.Builder> selectAddressOnMapBuilder;
    private Provider<WebFragmentComponent.Factory> webFragmentBuilder;
    private Provider<BucketFragmentComponent.Factory> bucketFragmentBuilder;
    private Provider<OrderCheckoutFragmentComponent.Factory> orderCheckoutFragmentBuilder;
    private Provider<CheckoutAddressFragmentComponent.Factory> checkoutAddressFragmentBuilder;
    private Provider<OrderSuccessFragmentComponent.Factory> orderSuccessFragmentBuilder;
    private Provider<HorizontalCatalogFragmentComponent.Factory> horizontalCatalogFragmentBuilder;
    private Provider<VerticalCatalogFragmentComponent.Factory> verticalCatalogFragmentBuilder;
    private Provider<PhoneFragmentComponent.Factory> phoneFragmentBuilder;
    private Provider<CodeVerificationFragmentComponent.Factory> codeVerificationFragmentBuilder;
    private Provider<FavoriteFragmentComponent.Factory> favoriteFragmentBuilder;
    private Provider<PromocodeAndActionsFragmentComponent.Factory> promocodeAndActionsFragmentBuilder;
    private Provider<ActionsFragmentComponent.Factory> actionsFragmentBuilder;
    private Provider<PromocodeFragmentComponent.Factory> promocodeFragmentBuilder;
    private Provider<PickupAddressFragmentComponent.Factory> pickupAddressFragmentBuilder;
    private Provider<UserAddressFragmentComponent.Factory> userAddressFragmentBuilder;
    private Provider<SectionFragmentComponent.Factory> sectionFragmentBuilder;
    private Provider<SuperdostavkaMessagingServiceSubcomponent.Builder> superdostavkaMessagingServiceBuilder;
    // Memoized RxEventBus. DoubleCheck makes every get(), from this component or any subcomponent,
    // return one instance, so activities, fragments, presenters and error handlers all share the
    // same bus.
    private Provider<RxEventBus> appSettingsProvider;
    // Memoized Gson from the NetworkModule. Every AppPreferences shares it, whether it comes from
    // appPreferencesProvider or from a direct dataManager() call, and so does Retrofit.
    private Provider<Gson> gsonProvider;
    // Not memoized, so each get() asks the module again. It is read only while the memoized
    // OkHttpClient is built, so in practice the client captures a single value.
    private Provider<Integer> timeoutProvider;
    // The App exposed as a Context. InstanceFactory hands back the same object on every get(), and
    // it refuses a null instance when created.
    private Provider<Context> appProvider;
    // Unscoped, so each get() builds a new AppPreferences from the App context and the shared
    // Gson. The interceptors and the Retrofit error handler take preferences through this
    // provider. Subcomponents instead build their own through dataManager().
    private Provider<AppPreferences> appPreferencesProvider;
    // Memoized API-key interceptor built from the module, the App context and preferences. It is
    // one of the two interceptors installed in the shared OkHttpClient.
    private Provider<Interceptor> apiKeyInterceptorProvider;
    // Built from the same three inputs as the API-key interceptor but held as its own memoized
    // provider, so the client receives two distinct Interceptor instances.
    private Provider<Interceptor> userAgentInterceptorProvider;
    // Memoized OkHttpClient built from the timeout and both interceptors. The same client goes to
    // Retrofit, to every RemoteDataSource and to WebPresenter.
    private Provider<OkHttpClient> sessionProvider;
    // Unscoped handler from ErrorHandlerFactory. It is requested only while Retrofit is built, so
    // Retrofit keeps a single instance. That instance is separate from the handlers that
    // sessionStorage() builds for activities.
    private Provider<RetrofitErrorHandler> retrofitErrorHandlerProvider;
    // Memoized AppService created from Retrofit. Every AppRepository and RemoteDataSource in every
    // subcomponent receives this one instance.
    private Provider<AppService> localCacheProvider;
    // Memoized Retrofit combining Gson, the shared client and the error handler. Within this
    // component, only the AppService provider reads it.
    private Provider<Retrofit> retrofitProvider;
    // Memoized AnalyticsTracker built from the App context. It is injected into the base class of
    // every activity and fragment here, and into MainPresenter.
    private Provider<AnalyticsTracker> navigatorProvider;

    // Private, so components are made only through Factory.create. The app field is stored before
    // initialize runs, though initialize itself reads the parameters directly.
    private DaggerAppComponent(NetworkModule networkModuleParam, App appParam) {
        this.app = appParam;
        initialize(networkModuleParam, appParam);
    }

    // Entry point for building the graph. The returned factory's create(App) null-checks the App
    // and builds a component around a new NetworkModule.
    public static AppComponent.Factory factory() {
        return new Factory();
    }

    // Builds a new DispatchingAndroidInjector on each call, from the class-keyed factory map and
    // an empty string-keyed map, so only the class keys below are looked up. injectApp calls it
    // once for each inject(App).
    private DispatchingAndroidInjector<Object> androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    // Builds a new RetrofitErrorHandler on every call, from the shared bus and a fresh
    // AppPreferences. Each activity's error manager field therefore gets its own handler, and none
    // of them is the handler Retrofit holds.
    private RetrofitErrorHandler sessionStorage() {
        return new RetrofitErrorHandler(appSettingsProvider.get(), dataManager());
    }

    // Maps every injectable Android class to the provider of its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // Presized for the 43 entries that follow. If a class is added or removed, keep this count
        // in step. If a class has no entry, a request to inject an instance of it finds no factory
        // in the dispatcher and fails at runtime.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(43);
        // Example lookup: injecting a MainActivity finds mainActivityBuilder. Its get() yields a
        // new MainSubcomponentFactory, create(activity) builds MainSubcomponentImpl, and
        // inject(activity) fills the activity.
        mapBuilder.put(MainActivity.class, mainActivityBuilder);
        mapBuilder.put(CheckoutPaymentCardsActivity.class, checkoutPaymentCardsActivityBuilder);
        mapBuilder.put(SplashActivity.class, splashActivityBuilder);
        mapBuilder.put(FeedbackActivity.class, feedbackActivityBuilder);
        mapBuilder.put(WebActivity.class, webActivityBuilder);
        mapBuilder.put(CheckoutActivity.class, checkoutActivityBuilder);
        mapBuilder.put(CheckoutPaymentActivity.class, checkoutPaymentActivityBuilder);
        mapBuilder.put(CheckoutPaymentMoneyActivity.class, checkoutPaymentMoneyActivityBuilder);
        mapBuilder.put(CheckoutAddressActivity.class, checkoutAddressActivityBuilder);
        mapBuilder.put(CheckoutAddAddressActivity.class, checkoutAddAddressActivityBuilder);
        mapBuilder.put(CheckoutTimeActivity.class, checkoutTimeActivityBuilder);
        mapBuilder.put(SelectCityActivity.class, selectCityActivityBuilder);
        mapBuilder.put(LoginActivity.class, loginActivityBuilder);
        mapBuilder.put(GiftActivity.class, giftActivityBuilder);
        mapBuilder.put(BonusPaymentActivity.class, bonusPaymentActivityBuilder);
        mapBuilder.put(BonusSpecialsActivity.class, bonusSpecialsActivityBuilder);
        mapBuilder.put(PositionDetailsActivity.class, positionDetailsActivityBuilder);
        mapBuilder.put(TypeAddressActivity.class, typeAddressActivityBuilder);
        mapBuilder.put(ModeSelectActivity.class, modeSelectActivityBuilder);
        mapBuilder.put(RestaurantAddressActivity.class, restaurantAddressActivityBuilder);
        mapBuilder.put(DeliveryTypeActivity.class, deliveryTypeActivityBuilder);
        mapBuilder.put(PickupOrderDetailsActivity.class, pickupOrderDetailsActivityBuilder);
        mapBuilder.put(DeliveryOrderDetailsActivity.class, deliveryOrderDetailsActivityBuilder);
        mapBuilder.put(ActiveOrdersActivity.class, activeOrdersActivityBuilder);
        mapBuilder.put(CashbackActivity.class, cashbackActivityBuilder);
        mapBuilder.put(SelectAddressOnMapActivity.class, selectAddressOnMapBuilder);
        // Fragment entries begin here. Their subcomponents set only the two base fragment fields,
        // the bus and the analytics tracker, before their own members.
        mapBuilder.put(WebFragment.class, webFragmentBuilder);
        mapBuilder.put(BucketFragment.class, bucketFragmentBuilder);
        mapBuilder.put(OrderCheckoutFragment.class, orderCheckoutFragmentBuilder);
        mapBuilder.put(CheckoutAddressFragment.class, checkoutAddressFragmentBuilder);
        mapBuilder.put(OrderSuccessFragment.class, orderSuccessFragmentBuilder);
        mapBuilder.put(HorizontalCatalogFragment.class, horizontalCatalogFragmentBuilder);
        mapBuilder.put(VerticalCatalogFragment.class, verticalCatalogFragmentBuilder);
        mapBuilder.put(PhoneFragment.class, phoneFragmentBuilder);
        mapBuilder.put(CodeVerificationFragment.class, codeVerificationFragmentBuilder);
        mapBuilder.put(FavoriteFragment.class, favoriteFragmentBuilder);
        mapBuilder.put(PromocodeAndActionsFragment.class, promocodeAndActionsFragmentBuilder);
        mapBuilder.put(ActionsFragment.class, actionsFragmentBuilder);
        mapBuilder.put(PromocodeFragment.class, promocodeFragmentBuilder);
        mapBuilder.put(PickupAddressFragment.class, pickupAddressFragmentBuilder);
        mapBuilder.put(UserAddressFragment.class, userAddressFragmentBuilder);
        mapBuilder.put(SectionFragment.class, sectionFragmentBuilder);
        // The one service entry. Its subcomponent sets a single handler field and builds no
        // presenter.
        mapBuilder.put(SuperdostavkaMessagingService.class, superdostavkaMessagingServiceBuilder);
        // The built map goes straight into a new DispatchingAndroidInjector and is not kept in a
        // field, so each call rebuilds it from the current provider fields.
        return mapBuilder.build();
    }

    // Builds a new AppPreferences on every call from the App and the shared Gson. Subcomponents
    // call it several times per injection, so an activity, its presenter and its adapters each
    // hold separate AppPreferences objects over one Gson.
    private AppPreferences dataManager() {
        return new AppPreferences(app, gsonProvider.get());
    }

    // Assigns every provider field. It must finish before any subcomponent is created, because the
    // subcomponents reach these fields through the enclosing instance and would find null
    // otherwise.
    private void initialize(NetworkModule networkModuleParam, App appParam) {
        // Each factory provider is an anonymous Provider whose get() allocates a new inner
        // factory. The factories hold nothing except the implicit reference to this component, so
        // creating one on each lookup costs only the allocation.
        this.mainActivityBuilder = new Provider<MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivitySubcomponent.Builder get() {
                return new MainSubcomponentFactory();
            }
        };
        this.checkoutPaymentCardsActivityBuilder = new Provider<CheckoutPaymentCardsActivityComponent.Factory>() {
            @Override
            public CheckoutPaymentCardsActivityComponent.Factory get() {
                return new CheckoutPaymentCardsSubcomponentFactory();
            }
        };
        this.splashActivityBuilder = new Provider<SplashActivitySubcomponent.Builder>() {
            @Override
            public SplashActivitySubcomponent.Builder get() {
                return new SplashSubcomponentFactory();
            }
        };
        this.feedbackActivityBuilder = new Provider<FeedbackActivityComponent.Factory>() {
            @Override
            public FeedbackActivityComponent.Factory get() {
                return new FeedbackSubcomponentFactory();
            }
        };
        this.webActivityBuilder = new Provider<WebActivitySubcomponent.Builder>() {
            @Override
            public WebActivitySubcomponent.Builder get() {
                return new WebSubcomponentFactory();
            }
        };
        this.checkoutActivityBuilder = new Provider<CheckoutActivityComponent.Factory>() {
            @Override
            public CheckoutActivityComponent.Factory get() {
                return new CheckoutSubcomponentFactory();
            }
        };
        this.checkoutPaymentActivityBuilder = new Provider<CheckoutPaymentActivityComponent.Factory>() {
            @Override
            public CheckoutPaymentActivityComponent.Factory get() {
                return new CheckoutPaymentSubcomponentFactory();
            }
        };
        this.checkoutPaymentMoneyActivityBuilder = new Provider<CheckoutPaymentMoneyActivityComponent.Factory>() {
            @Override
            public CheckoutPaymentMoneyActivityComponent.Factory get() {
                return new CheckoutPaymentMoneySubcomponentFactory();
            }
        };
        this.checkoutAddressActivityBuilder = new Provider<CheckoutAddressActivityComponent.Factory>() {
            @Override
            public CheckoutAddressActivityComponent.Factory get() {
                return new CheckoutAddressActivitySubcomponentFactory();
            }
        };
        this.checkoutAddAddressActivityBuilder = new Provider<CheckoutAddAddressActivityComponent.Factory>() {
            @Override
            public CheckoutAddAddressActivityComponent.Factory get() {
                return new CheckoutAddAddressSubcomponentFactory();
            }
        };
        this.checkoutTimeActivityBuilder = new Provider<CheckoutTimeActivityComponent.Factory>() {
            @Override
            public CheckoutTimeActivityComponent.Factory get() {
                return new CheckoutTimeSubcomponentFactory();
            }
        };
        this.selectCityActivityBuilder = new Provider<SelectCityActivitySubcomponent.Builder>() {
            @Override
            public SelectCityActivitySubcomponent.Builder get() {
                return new SelectCitySubcomponentFactory();
            }
        };
        this.loginActivityBuilder = new Provider<LoginActivityComponent.Factory>() {
            @Override
            public LoginActivityComponent.Factory get() {
                return new LoginSubcomponentFactory();
            }
        };
        this.giftActivityBuilder = new Provider<GiftActivityComponent.Factory>() {
            @Override
            public GiftActivityComponent.Factory get() {
                return new GiftSubcomponentFactory();
            }
        };
        this.bonusPaymentActivityBuilder = new Provider<BonusPaymentActivityComponent.Factory>() {
            @Override
            public BonusPaymentActivityComponent.Factory get() {
                return new BonusPaymentSubcomponentFactory();
            }
        };
        this.bonusSpecialsActivityBuilder = new Provider<BonusSpecialsActivityComponent.Factory>() {
            @Override
            public BonusSpecialsActivityComponent.Factory get() {
                return new BonusSpecialsSubcomponentFactory();
            }
        };
        this.positionDetailsActivityBuilder = new Provider<PositionDetailsActivitySubcomponent.Builder>() {
            @Override
            public PositionDetailsActivitySubcomponent.Builder get() {
                return new PositionDetailsSubcomponentFactory();
            }
        };
        this.typeAddressActivityBuilder = new Provider<TypeAddressActivitySubcomponent.Builder>() {
            @Override
            public TypeAddressActivitySubcomponent.Builder get() {
                return new TypeAddressSubcomponentFactory();
            }
        };
        this.modeSelectActivityBuilder = new Provider<ModeSelectActivitySubcomponent.Builder>() {
            @Override
            public ModeSelectActivitySubcomponent.Builder get() {
                return new ModeSelectSubcomponentFactory();
            }
        };
        this.restaurantAddressActivityBuilder = new Provider<RestaurantAddressActivitySubcomponent.Builder>() {
            @Override
            public RestaurantAddressActivitySubcomponent.Builder get() {
                return new RestaurantAddressSubcomponentFactory();
            }
        };
        this.deliveryTypeActivityBuilder = new Provider<DeliveryTypeActivityComponent.Factory>() {
            @Override
            public DeliveryTypeActivityComponent.Factory get() {
                return new DeliveryTypeSubcomponentFactory();
            }
        };
        this.pickupOrderDetailsActivityBuilder = new Provider<PickupOrderDetailsActivitySubcomponent.Builder>() {
            @Override
            public PickupOrderDetailsActivitySubcomponent.Builder get() {
                return new PickupOrderDetailsSubcomponentFactory();
            }
        };
        this.deliveryOrderDetailsActivityBuilder = new Provider<DeliveryOrderDetailsActivityComponent.Factory>() {
            @Override
            public DeliveryOrderDetailsActivityComponent.Factory get() {
                return new DeliveryOrderDetailsSubcomponentFactory();
            }
        };
        this.activeOrdersActivityBuilder = new Provider<ActiveOrdersActivityComponent.Factory>() {
            @Override
            public ActiveOrdersActivityComponent.Factory get() {
                return new ActiveOrdersSubcomponentFactory();
            }
        };
        this.cashbackActivityBuilder = new Provider<CashbackActivityComponent.Factory>() {
            @Override
            public CashbackActivityComponent.Factory get() {
                return new CashbackSubcomponentFactory();
            }
        };
        // The last activity factory provider. The fragment factory providers that follow are built
        // the same way but produce fragment subcomponents.
        this.selectAddressOnMapBuilder = new Provider<SelectAddressOnMapActivitySubcomponent.Builder>() {
            @Override
            public SelectAddressOnMapActivitySubcomponent.Builder get() {
                return new SelectAddressOnMapSubcomponentFactory();
            }
        };
        // WebFragment's factory produces a subcomponent with no presenter; only the base fragment
        // fields are set.
        this.webFragmentBuilder = new Provider<WebFragmentComponent.Factory>() {
            @Override
            public WebFragmentComponent.Factory get() {
                return new WebFragmentSubcomponentFactory();
            }
        };
        this.bucketFragmentBuilder = new Provider<BucketFragmentComponent.Factory>() {
            @Override
            public BucketFragmentComponent.Factory get() {
                return new BucketSubcomponentFactory();
            }
        };
        this.orderCheckoutFragmentBuilder = new Provider<OrderCheckoutFragmentComponent.Factory>() {
            @Override
            public OrderCheckoutFragmentComponent.Factory get() {
                return new OrderCheckoutFragmentSubcomponentFactory();
            }
        };
        this.checkoutAddressFragmentBuilder = new Provider<CheckoutAddressFragmentComponent.Factory>() {
            @Override
            public CheckoutAddressFragmentComponent.Factory get() {
                return new CheckoutAddressFragmentSubcomponentFactory();
            }
        };
        this.orderSuccessFragmentBuilder = new Provider<OrderSuccessFragmentComponent.Factory>() {
            @Override
            public OrderSuccessFragmentComponent.Factory get() {
                return new OrderSuccessSubcomponentFactory();
            }
        };
        this.horizontalCatalogFragmentBuilder = new Provider<HorizontalCatalogFragmentComponent.Factory>() {
            @Override
            public HorizontalCatalogFragmentComponent.Factory get() {
                return new HorizontalCatalogFragmentSubcomponentFactory();
            }
        };
        this.verticalCatalogFragmentBuilder = new Provider<VerticalCatalogFragmentComponent.Factory>() {
            @Override
            public VerticalCatalogFragmentComponent.Factory get() {
                return new VerticalCatalogFragmentSubcomponentFactory();
            }
        };
        this.phoneFragmentBuilder = new Provider<PhoneFragmentComponent.Factory>() {
            @Override
            public PhoneFragmentComponent.Factory get() {
                return new PhoneSubcomponentFactory();
            }
        };
        this.codeVerificationFragmentBuilder = new Provider<CodeVerificationFragmentComponent.Factory>() {
            @Override
            public CodeVerificationFragmentComponent.Factory get() {
                return new CodeVerificationSubcomponentFactory();
            }
        };
        this.favoriteFragmentBuilder = new Provider<FavoriteFragmentComponent.Factory>() {
            @Override
            public FavoriteFragmentComponent.Factory get() {
                return new FavoriteSubcomponentFactory();
            }
        };
        this.promocodeAndActionsFragmentBuilder = new Provider<PromocodeAndActionsFragmentComponent.Factory>() {
            @Override
            public PromocodeAndActionsFragmentComponent.Factory get() {
                return new PromocodeAndActionsSubcomponentFactory();
            }
        };
        this.actionsFragmentBuilder = new Provider<ActionsFragmentComponent.Factory>() {
            @Override
            public ActionsFragmentComponent.Factory get() {
                return new ActionsSubcomponentFactory();
            }
        };
        this.promocodeFragmentBuilder = new Provider<PromocodeFragmentComponent.Factory>() {
            @Override
            public PromocodeFragmentComponent.Factory get() {
                return new PromocodeFragmentSubcomponentFactory();
            }
        };
        this.pickupAddressFragmentBuilder = new Provider<PickupAddressFragmentComponent.Factory>() {
            @Override
            public PickupAddressFragmentComponent.Factory get() {
                return new PickupAddressFragmentSubcomponentFactory();
            }
        };
        this.userAddressFragmentBuilder = new Provider<UserAddressFragmentComponent.Factory>() {
            @Override
            public UserAddressFragmentComponent.Factory get() {
                return new UserAddressFragmentSubcomponentFactory();
            }
        };
        this.sectionFragmentBuilder = new Provider<SectionFragmentComponent.Factory>() {
            @Override
            public SectionFragmentComponent.Factory get() {
                return new SectionFragmentSubcomponentFactory();
            }
        };
        // The messaging service factory is the only non-UI entry; its subcomponent injects an
        // AppRepository as the service's handler.
        this.superdostavkaMessagingServiceBuilder = new Provider<SuperdostavkaMessagingServiceSubcomponent.Builder>() {
            @Override
            public SuperdostavkaMessagingServiceSubcomponent.Builder get() {
                return new SuperdostavkaMessagingServiceSubcomponentFactory();
            }
        };
        // Shared services come next, in dependency order. Each factory captures the provider
        // fields passed to it at this moment, so every input must already be assigned. For
        // example, building the Retrofit provider before sessionProvider is set would hand a null
        // client provider to ProvideRetrofitFactory.
        this.appSettingsProvider = DoubleCheck.provider(RxEventBusFactory.getInstance());
        // Gson is memoized before appPreferencesProvider and retrofitProvider, which both capture
        // it.
        this.gsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(networkModuleParam));
        // Left unwrapped, so the module is asked each time the client factory reads it. The
        // memoized client below limits that to once.
        this.timeoutProvider = ProvideTimeoutFactory.create(networkModuleParam);
        // The cast picks the Context binding for the App. Both interceptors, the preferences
        // provider and the analytics tracker depend on this provider.
        this.appProvider = InstanceFactory.create((Context) appParam);
        // Needs appProvider and gsonProvider to be assigned already. Because it is unscoped, each
        // consumer that calls get() receives its own AppPreferences.
        this.appPreferencesProvider = AppPreferencesFactory.create(appProvider, gsonProvider);
        // Takes the module plus the Context and preferences providers. DoubleCheck makes the first
        // get() build the interceptor and every later get() return it.
        this.apiKeyInterceptorProvider = DoubleCheck.provider(ProvideApiKeyInterceptorFactory.create(networkModuleParam, appProvider, appPreferencesProvider));
        this.userAgentInterceptorProvider = DoubleCheck.provider(ProvideUserAgentInterceptorFactory.create(networkModuleParam, appProvider, appPreferencesProvider));
        // The client reads the timeout and both interceptors, so all three must be assigned before
        // the client provider is created.
        this.sessionProvider = DoubleCheck.provider(ProvideClientFactory.create(networkModuleParam, timeoutProvider, apiKeyInterceptorProvider, userAgentInterceptorProvider));
        // Combines the bus and preferences. It stays unscoped, but its only reader is the memoized
        // Retrofit provider, so one handler is built.
        this.retrofitErrorHandlerProvider = ErrorHandlerFactory.create(appSettingsProvider, appPreferencesProvider);
        // Retrofit captures the Gson, client and error-handler providers. All three must be
        // assigned before this line.
        this.retrofitProvider = DoubleCheck.provider(ProvideRetrofitFactory.create(networkModuleParam, gsonProvider, sessionProvider, retrofitErrorHandlerProvider));
        // AppService sits at the end of the network chain. Its first get() triggers Retrofit,
        // which pulls the client, interceptors, preferences and Gson. Each of them is built once
        // where memoized.
        this.localCacheProvider = DoubleCheck.provider(ProvideAppServiceFactory.create(networkModuleParam, retrofitProvider));
        // The tracker needs only the Context provider and does not depend on the network chain.
        this.navigatorProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(appProvider));
    }

    // Stores a fresh DispatchingAndroidInjector in the App's DaggerApplication field. After this,
    // Android objects that ask the App for injection are routed through the class map.
    private App injectApp(App appParam) {
        DaggerApplication_MembersInjector.injectAndroidInjector(appParam, androidInjector());
        return appParam;
    }

    // Installs the dispatcher on the given App. Until this runs, the App holds no injector from
    // this component.
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    // Rejects a null MainActivity with a NullPointerException before any state is built, then
    // returns a subcomponent bound to that activity.
    private final class MainSubcomponentFactory implements MainActivitySubcomponent.Builder {
        @Override
        public MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainSubcomponentImpl(activity);
        }
    }

    // Per-activity graph for MainActivity. It builds preferences, repositories and the error
    // handler through its own helpers rather than the component-level ones, but with the same
    // shared inputs.
    private final class MainSubcomponentImpl implements MainActivitySubcomponent {
        private Provider<MainActivity> activityProvider;
        /**
         * viewProvider is the activity seen as MainView. DoubleCheck over an InstanceFactory
         * returns the same activity object on every get().
         */
        private Provider<MainView> viewProvider;

        /**
         * All providers are set in the constructor, so inject can be called as soon as create
         * returns.
         */
        private MainSubcomponentImpl(MainActivity activity) {
            initialize(activity);
        }

        /**
         * Builds a new RemoteDataSource from the shared AppService, a fresh AppPreferences, the
         * shared bus and client, and the App. The presenter receives it through setOkHttpManager.
         */
        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), appPreferences(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        /**
         * Builds a fresh AppRepository over the shared AppService, a new AppPreferences and the
         * shared bus. One goes to the activity as error text provider and a separate one to the
         * presenter as data manager.
         */
        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(), appPreferences(), DaggerAppComponent.this.appSettingsProvider
                    .get());
        }

        /**
         * Same construction as the component-level sessionStorage(): the shared bus plus a new
         * AppPreferences, but the preferences come from this subcomponent's own appPreferences().
         */
        private RetrofitErrorHandler retrofitErrorHandler() {
            return new RetrofitErrorHandler(DaggerAppComponent.this.appSettingsProvider.get(),
                    appPreferences());
        }

        /**
         * Same construction as the component-level dataManager(): the App plus the shared Gson,
         * with a new object on every call.
         */
        private AppPreferences appPreferences() {
            return new AppPreferences(DaggerAppComponent.this.app, DaggerAppComponent.this.gsonProvider.get());
        }

        /**
         * Like GiftPresenter, MainPresenter is created with the App passed in. Its remaining
         * fields are filled by injectMainPresenter before it is returned.
         */
        private MainPresenter createPresenter() {
            return injectMainPresenter(MainPresenterFactory.create(DaggerAppComponent.this.app));
        }

        /**
         * The raw cast lets the MainActivity provider serve as the MainView provider. That holds
         * only if MainActivity is a MainView, which setView then relies on.
         */
        private void initialize(final MainActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        /**
         * Sets the five base activity fields first, then the presenter and the drawer adapter. The
         * presenter is built inside this call, so its view is already this activity while the
         * activity is still being filled. Counting calls, one injection builds six AppPreferences:
         * three for the activity's base fields and three for the presenter's.
         */
        private MainActivity injectMainActivity(final MainActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, retrofitErrorHandler());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, appPreferences());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            // Building the presenter here creates a second AppRepository and further
            // AppPreferences for it, separate from the ones just set on the activity.
            MainActivityInjector.injectPresenter(instance, createPresenter());
            // DrawerAdapter takes no dependencies, so it is created directly rather than through a
            // helper.
            MainActivityInjector.injectAdapter(instance, new DrawerAdapter());
            return instance;
        }

        /**
         * Fills the fields common to every presenter through PresenterFieldInjector, then the
         * analytics tracker. Among the presenters in this component, only MainPresenter receives
         * the tracker.
         */
        private MainPresenter injectMainPresenter(final MainPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, appPreferences());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            // The view is the MainActivity passed to create, obtained through viewProvider.
            PresenterFieldInjector.setView(instance, viewProvider.get());
            MainPresenterInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.navigatorProvider.get());
            return instance;
        }

        /**
         * Fields are set on the activity given here, but the presenter's view is the one given to
         * create. The dispatcher passes the same object to both. Calling inject twice builds a
         * second presenter and new repositories.
         */
        @Override
        public void inject(final MainActivity activity) {
            injectMainActivity(activity);
        }
    }

    // Rejects a null CheckoutPaymentCardsActivity, then returns the subcomponent that wires it.
    private final class CheckoutPaymentCardsSubcomponentFactory
            implements CheckoutPaymentCardsActivityComponent.Factory {
        @Override
        public CheckoutPaymentCardsActivityComponent create(CheckoutPaymentCardsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CheckoutPaymentCardsSubcomponentImpl(activity);
        }
    }

    // Unlike MainSubcomponentImpl, this subcomponent uses the component-level dataManager() and
    // sessionStorage() for preferences and the error handler.
    private final class CheckoutPaymentCardsSubcomponentImpl
            implements CheckoutPaymentCardsActivityComponent {
        private Provider<CheckoutPaymentCardsActivity> activityProvider;
        /**
         * Typed as a provider of Object, so the view is cast to BaseView when it is handed to the
         * presenter.
         */
        private Provider<Object> viewProvider;

        private CheckoutPaymentCardsSubcomponentImpl(CheckoutPaymentCardsActivity activity) {
            initialize(activity);
        }

        /**
         * A per-call RemoteDataSource. The presenter is its only consumer here, while the shared
         * AppService, bus and client come from the enclosing component.
         */
        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        /**
         * The presenter comes from a no-argument factory method and gets all of its dependencies
         * from the injector calls.
         */
        private CheckoutPaymentCardsPresenter createPresenter() {
            return injectCheckoutPaymentCardsPresenter(CheckoutPaymentCardsPresenterFactory.create());
        }

        private void initialize(final CheckoutPaymentCardsActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        /**
         * Base activity fields, then the presenter, then a CardsAdapter that has no dependencies
         * and is built directly.
         */
        private CheckoutPaymentCardsActivity injectCheckoutPaymentCardsActivity(
                final CheckoutPaymentCardsActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            CheckoutPaymentCardsInjector.injectPresenter(instance, createPresenter());
            CheckoutPaymentCardsInjector.injectAdapter(instance, new CardsAdapter());
            return instance;
        }

        private CheckoutPaymentCardsPresenter injectCheckoutPaymentCardsPresenter(
                final CheckoutPaymentCardsPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            // The BaseView cast throws ClassCastException if the activity does not implement
            // BaseView, so the activity must be one.
            PresenterFieldInjector.setView(instance, (BaseView) viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final CheckoutPaymentCardsActivity activity) {
            injectCheckoutPaymentCardsActivity(activity);
        }
    }

    // Rejects a null SplashActivity before building its subcomponent.
    private final class SplashSubcomponentFactory implements SplashActivitySubcomponent.Builder {
        @Override
        public SplashActivitySubcomponent create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashSubcomponentImpl(activity);
        }
    }

    // Wires SplashActivity with the base fields and a presenter only; no adapter is set.
    private final class SplashSubcomponentImpl implements SplashActivitySubcomponent {
        private Provider<SplashActivity> activityProvider;
        private Provider<SplashView> viewProvider;

        private SplashSubcomponentImpl(SplashActivity activity) {
            initialize(activity);
        }

        /**
         * A fresh RemoteDataSource that shares the AppService, bus and client with every other
         * subcomponent but has its own AppPreferences.
         */
        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        /**
         * SplashPresenterFactory.create takes no arguments, so all dependencies arrive through
         * injectSplashPresenter.
         */
        private SplashPresenter createPresenter() {
            return injectSplashPresenter(SplashPresenterFactory.create());
        }

        private void initialize(final SplashActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        /**
         * Worked count: sessionStorage(), appRepository() and dataManager() build three
         * AppPreferences for the activity, and the presenter's three helpers build three more, for
         * six per injection.
         */
        private SplashActivity injectSplashActivity(final SplashActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            SplashActivityInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private SplashPresenter injectSplashPresenter(final SplashPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            // SplashView here is the injected activity itself, through viewProvider.
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final SplashActivity activity) {
            injectSplashActivity(activity);
        }
    }

    // Rejects a null FeedbackActivity, then builds its subcomponent.
    private final class FeedbackSubcomponentFactory implements FeedbackActivityComponent.Factory {
        @Override
        public FeedbackActivityComponent create(FeedbackActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FeedbackSubcomponentImpl(activity);
        }
    }

    // Wires FeedbackActivity with the base fields and a FeedbackPresenter. The view provider
    // exposes the activity as FeedbackView.
    private final class FeedbackSubcomponentImpl implements FeedbackActivityComponent {
        private Provider<FeedbackActivity> activityProvider;
        private Provider<FeedbackView> viewProvider;

        private FeedbackSubcomponentImpl(FeedbackActivity activity) {
            initialize(activity);
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        /**
         * FeedbackPresenterFactory exposes provide() rather than create(). The result is filled
         * like every other presenter.
         */
        private FeedbackPresenter createPresenter() {
            return injectFeedbackPresenter(FeedbackPresenterFactory.provide());
        }

        private void initialize(final FeedbackActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        /**
         * The presenter is stored last, after the five base fields, with no adapter.
         */
        private FeedbackActivity injectFeedbackActivity(final FeedbackActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            FeedbackActivityInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private FeedbackPresenter injectFeedbackPresenter(final FeedbackPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            // Feedback's view is the activity instance held by viewProvider, the same object
            // passed to create.
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final FeedbackActivity activity) {
            injectFeedbackActivity(activity);
        }
    }

    // Rejects a null WebActivity, then builds its subcomponent.
    private final class WebSubcomponentFactory implements WebActivitySubcomponent.Builder {
        @Override
        public WebActivitySubcomponent create(WebActivity activity) {
            Preconditions.checkNotNull(activity);
            return new WebSubcomponentImpl(activity);
        }
    }

    // Wires WebActivity. Its presenter also receives the shared OkHttpClient, which no other
    // presenter here gets.
    private final class WebSubcomponentImpl implements WebActivitySubcomponent {
        private Provider<WebActivity> activityProvider;
        private Provider<WebView> viewProvider;

        private WebSubcomponentImpl(WebActivity activity) {
            initialize(activity);
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        /**
         * WebPresenterProvider.create returns a bare presenter, which injectWebPresenter fills.
         */
        private WebPresenter createPresenter() {
            return injectWebPresenter(WebPresenterProvider.create());
        }

        private void initialize(final WebActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        /**
         * Base fields first, then the presenter. No adapter is injected into the web activity.
         */
        private WebActivity injectWebActivity(final WebActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            WebActivityInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Sets the common presenter fields, then the client. The presenter gets a RemoteDataSource
         * and the client directly, both backed by the same memoized OkHttpClient.
         */
        private WebPresenter injectWebPresenter(final WebPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            // This is the memoized client configured with the timeout and both interceptors, the
            // same one Retrofit uses.
            WebPresenterClientInjector.injectClient(instance, DaggerAppComponent.this.sessionProvider.get());
            return instance;
        }

        @Override
        public void inject(final WebActivity activity) {
            injectWebActivity(activity);
        }
    }

    // Rejects a null CheckoutActivity, then builds its subcomponent.
    private final class CheckoutSubcomponentFactory implements CheckoutActivityComponent.Factory {
        @Override
        public CheckoutActivityComponent create(CheckoutActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CheckoutSubcomponentImpl(activity);
        }
    }

    // Wires CheckoutActivity. The activity receives the bus twice: once through the base injector
    // and once into its own field, with the same instance both times.
    private final class CheckoutSubcomponentImpl implements CheckoutActivityComponent {
        private Provider<CheckoutActivity> activityProvider;
        /**
         * Held as a provider of Object, so the presenter's view is cast to BaseView.
         */
        private Provider<Object> viewProvider;

        private CheckoutSubcomponentImpl(CheckoutActivity activity) {
            initialize(activity);
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        /**
         * CheckoutPresenterFactory names its method providePresenter(). The instance it returns is
         * filled by injectCheckoutPresenter.
         */
        private CheckoutPresenter createPresenter() {
            return injectCheckoutPresenter(CheckoutPresenterFactory.providePresenter());
        }

        private void initialize(final CheckoutActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        /**
         * Order is base fields, presenter, then the activity's own event bus field.
         */
        private CheckoutActivity injectCheckoutActivity(final CheckoutActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            CheckoutActivityInjector.injectPresenter(instance, createPresenter());
            // The second bus injection goes into the activity's own field. It carries the memoized
            // RxEventBus already set through BaseActivityInjector.
            CheckoutActivityInjector.injectEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            return instance;
        }

        private CheckoutPresenter injectCheckoutPresenter(final CheckoutPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            // Casts the activity to BaseView. It throws ClassCastException if CheckoutActivity is
            // not a BaseView.
            PresenterFieldInjector.setView(instance, (BaseView) viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final CheckoutActivity activity) {
            injectCheckoutActivity(activity);
        }
    }

    // Rejects a null CheckoutPaymentActivity, then builds its subcomponent.
    private final class CheckoutPaymentSubcomponentFactory
            implements CheckoutPaymentActivityComponent.Factory {
        @Override
        public CheckoutPaymentActivityComponent create(CheckoutPaymentActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CheckoutPaymentSubcomponentImpl(activity);
        }
    }

    // Wires CheckoutPaymentActivity with a presenter and a payment-types adapter. Helper method
    // order in the class does not matter, since each helper is only called from the inject path.
    private final class CheckoutPaymentSubcomponentImpl
            implements CheckoutPaymentActivityComponent {
        private Provider<CheckoutPaymentActivity> activityProvider;
        private Provider<CheckoutPaymentView> viewProvider;

        private CheckoutPaymentSubcomponentImpl(CheckoutPaymentActivity activity) {
            initialize(activity);
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        /**
         * Unlike the dependency-free adapters, PaymentTypeAdapter needs an AppPreferences, so one
         * more is built for it. That makes seven AppPreferences per injection of this activity.
         */
        private PaymentTypeAdapter paymentTypeAdapter() {
            return new PaymentTypeAdapter(dataManager());
        }

        /**
         * The factory method createPresenter() returns a bare presenter, which
         * injectCheckoutPaymentPresenter fills.
         */
        private CheckoutPaymentPresenter createPresenter() {
            return injectCheckoutPaymentPresenter(CheckoutPaymentPresenterFactory.createPresenter());
        }

        private void initialize(final CheckoutPaymentActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private CheckoutPaymentPresenter injectCheckoutPaymentPresenter(
                final CheckoutPaymentPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        /**
         * Base fields, then the presenter, then the adapter. Each gets its own per-call
         * preferences and repositories.
         */
        private CheckoutPaymentActivity injectCheckoutPaymentActivity(
                final CheckoutPaymentActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            CheckoutPaymentInjector.injectPresenter(instance, createPresenter());
            // The adapter is set after the presenter, so the presenter is fully built before the
            // adapter is created.
            CheckoutPaymentInjector.injectPaymentTypesAdapter(instance, paymentTypeAdapter());
            return instance;
        }

        @Override
        public void inject(final CheckoutPaymentActivity activity) {
            injectCheckoutPaymentActivity(activity);
        }
    }

    // Rejects a null CheckoutPaymentMoneyActivity, then builds its subcomponent.
    private final class CheckoutPaymentMoneySubcomponentFactory
            implements CheckoutPaymentMoneyActivityComponent.Factory {
        @Override
        public CheckoutPaymentMoneyActivityComponent create(CheckoutPaymentMoneyActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CheckoutPaymentMoneySubcomponentImpl(activity);
        }
    }

    // Wires CheckoutPaymentMoneyActivity with the base fields and a presenter; no adapter is set.
    private final class CheckoutPaymentMoneySubcomponentImpl
            implements CheckoutPaymentMoneyActivityComponent {
        private Provider<CheckoutPaymentMoneyActivity> activityProvider;
        /**
         * A provider of Object, so the presenter's view needs the BaseView cast when it is
         * injected.
         */
        private Provider<Object> viewProvider;

        private CheckoutPaymentMoneySubcomponentImpl(CheckoutPaymentMoneyActivity activity) {
            initialize(activity);
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private CheckoutPaymentMoneyPresenter createPresenter() {
            return injectCheckoutPaymentMoneyPresenter(CheckoutPaymentMoneyPresenterFactory.create());
        }

        private void initialize(final CheckoutPaymentMoneyActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private CheckoutPaymentMoneyActivity injectCheckoutPaymentMoneyActivity(
                final CheckoutPaymentMoneyActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            // The presenter field is the only member beyond the base fields for this activity.
            CheckoutPaymentMoneyInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private CheckoutPaymentMoneyPresenter injectCheckoutPaymentMoneyPresenter(
                final CheckoutPaymentMoneyPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            // Throws ClassCastException if the money activity is not a BaseView.
            PresenterFieldInjector.setView(instance, (BaseView) viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final CheckoutPaymentMoneyActivity activity) {
            injectCheckoutPaymentMoneyActivity(activity);
        }
    }

    // Rejects a null CheckoutAddressActivity, then builds its subcomponent.
    private final class CheckoutAddressActivitySubcomponentFactory
            implements CheckoutAddressActivityComponent.Factory {
        @Override
        public CheckoutAddressActivityComponent create(CheckoutAddressActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CheckoutAddressActivitySubcomponentImpl(activity);
        }
    }

    // Wires CheckoutAddressActivity. The same presenter type is also built by
    // CheckoutAddressFragmentSubcomponentImpl, and each subcomponent creates its own instance with
    // its own view.
    private final class CheckoutAddressActivitySubcomponentImpl
            implements CheckoutAddressActivityComponent {
        private Provider<CheckoutAddressActivity> activityProvider;
        private Provider<CheckoutAddressView> viewProvider;

        private CheckoutAddressActivitySubcomponentImpl(CheckoutAddressActivity activity) {
            initialize(activity);
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private CheckoutAddressPresenter createPresenter() {
            // providePresenter() supplies the bare instance. The activity and the fragment
            // subcomponent each call it separately, so two presenters never share state through
            // this path.
            return injectCheckoutAddressPresenter(CheckoutAddressPresenterFactory.providePresenter());
        }

        private void initialize(final CheckoutAddressActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private CheckoutAddressPresenter injectCheckoutAddressPresenter(
                final CheckoutAddressPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        private CheckoutAddressActivity injectCheckoutAddressActivity(
                final CheckoutAddressActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            CheckoutAddressActivityInjector.injectPresenter(instance, createPresenter());
            // DeliveryOptionsAdapter is created directly. DeliveryTypeActivity gets a separate
            // instance of the same class.
            CheckoutAddressActivityInjector.injectAdapter(instance, new DeliveryOptionsAdapter());
            return instance;
        }

        @Override
        public void inject(final CheckoutAddressActivity activity) {
            injectCheckoutAddressActivity(activity);
        }
    }

    // Rejects a null CheckoutAddAddressActivity, then builds its subcomponent.
    private final class CheckoutAddAddressSubcomponentFactory
            implements CheckoutAddAddressActivityComponent.Factory {
        @Override
        public CheckoutAddAddressActivityComponent create(CheckoutAddAddressActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CheckoutAddAddressSubcomponentImpl(activity);
        }
    }

    // Wires CheckoutAddAddressActivity with the base fields and a presenter whose view is the
    // activity as CheckoutAddAddressView.
    private final class CheckoutAddAddressSubcomponentImpl
            implements CheckoutAddAddressActivityComponent {
        private Provider<CheckoutAddAddressActivity> activityProvider;
        private Provider<CheckoutAddAddressView> viewProvider;

        private CheckoutAddAddressSubcomponentImpl(CheckoutAddAddressActivity activity) {
            initialize(activity);
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private CheckoutAddAddressPresenter createPresenter() {
            // This factory's method is newPresenter(). It returns an unfilled presenter for
            // injectCheckoutAddAddressPresenter.
            return injectCheckoutAddAddressPresenter(CheckoutAddAddressPresenterFactory.newPresenter());
        }

        private void initialize(final CheckoutAddAddressActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private CheckoutAddAddressActivity injectCheckoutAddAddressActivity(
                final CheckoutAddAddressActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            CheckoutAddAddressActivityInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private CheckoutAddAddressPresenter injectCheckoutAddAddressPresenter(
                final CheckoutAddAddressPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final CheckoutAddAddressActivity activity) {
            injectCheckoutAddAddressActivity(activity);
        }
    }

    // Rejects a null CheckoutTimeActivity, then builds its subcomponent.
    private final class CheckoutTimeSubcomponentFactory
            implements CheckoutTimeActivityComponent.Factory {
        @Override
        public CheckoutTimeActivityComponent create(CheckoutTimeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CheckoutTimeSubcomponentImpl(activity);
        }
    }

    // Wires CheckoutTimeActivity with base fields and a presenter only. The view provider is typed
    // as Object, so the activity is cast to BaseView on injection.
    private final class CheckoutTimeSubcomponentImpl implements CheckoutTimeActivityComponent {
        private Provider<CheckoutTimeActivity> activityProvider;
        private Provider<Object> viewProvider;

        private CheckoutTimeSubcomponentImpl(CheckoutTimeActivity activity) {
            initialize(activity);
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private CheckoutTimePresenter createPresenter() {
            // The presenter gets no constructor arguments; its dependencies are the five common
            // presenter fields.
            return injectCheckoutTimePresenter(CheckoutTimePresenterFactory.create());
        }

        private void initialize(final CheckoutTimeActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private CheckoutTimeActivity injectCheckoutTimeActivity(
                final CheckoutTimeActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            CheckoutTimeInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private CheckoutTimePresenter injectCheckoutTimePresenter(
                final CheckoutTimePresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            // Throws ClassCastException if CheckoutTimeActivity is not a BaseView.
            PresenterFieldInjector.setView(instance, (BaseView) viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final CheckoutTimeActivity activity) {
            injectCheckoutTimeActivity(activity);
        }
    }

    // Rejects a null SelectCityActivity, then builds its subcomponent.
    private final class SelectCitySubcomponentFactory
            implements SelectCityActivitySubcomponent.Builder {
        @Override
        public SelectCityActivitySubcomponent create(SelectCityActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SelectCitySubcomponentImpl(activity);
        }
    }

    // Wires SelectCityActivity through SelectCityActivityMembersInjector, whose presenter setter
    // is named injectSelectCityPresenter rather than injectPresenter.
    private final class SelectCitySubcomponentImpl implements SelectCityActivitySubcomponent {
        private Provider<SelectCityActivity> activityProvider;
        private Provider<SelectCityView> viewProvider;

        private SelectCitySubcomponentImpl(SelectCityActivity activity) {
            initialize(activity);
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private SelectCityPresenter createPresenter() {
            return injectSelectCityPresenter(SelectCityPresenterFactory.create());
        }

        private void initialize(final SelectCityActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private SelectCityActivity injectSelectCityActivity(final SelectCityActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            // The presenter is built and filled here, after the base fields, with its view already
            // pointing at this activity.
            SelectCityActivityMembersInjector.injectSelectCityPresenter(instance,
                    createPresenter());
            // CityAdapter has no dependencies and is created directly.
            SelectCityActivityMembersInjector.injectAdapter(instance, new CityAdapter());
            return instance;
        }

        private SelectCityPresenter injectSelectCityPresenter(final SelectCityPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final SelectCityActivity activity) {
            injectSelectCityActivity(activity);
        }
    }

    // Rejects a null LoginActivity, then builds its subcomponent.
    private final class LoginSubcomponentFactory implements LoginActivityComponent.Factory {
        @Override
        public LoginActivityComponent create(LoginActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LoginSubcomponentImpl(activity);
        }
    }

    // LoginActivity gets only the five base fields. No presenter or view provider is built, so the
    // constructor ignores the activity.
    private final class LoginSubcomponentImpl implements LoginActivityComponent {
        private LoginSubcomponentImpl(LoginActivity activity) {
        }

        /**
         * Only the base error-text-provider field takes this repository; no RemoteDataSource is
         * needed since there is no presenter.
         */
        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        /**
         * Three AppPreferences are built per injection here, through sessionStorage(),
         * appRepository() and dataManager().
         */
        private LoginActivity injectLoginActivity(final LoginActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            return instance;
        }

        @Override
        public void inject(final LoginActivity activity) {
            injectLoginActivity(activity);
        }
    }

    // Rejects a null GiftActivity, then builds its subcomponent.
    private final class GiftSubcomponentFactory implements GiftActivityComponent.Factory {
        @Override
        public GiftActivityComponent create(GiftActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GiftSubcomponentImpl(activity);
        }
    }

    // Wires GiftActivity with a presenter and a preferences-backed adapter.
    private final class GiftSubcomponentImpl implements GiftActivityComponent {
        private Provider<GiftActivity> activityProvider;
        private Provider<GiftView> viewProvider;

        private GiftSubcomponentImpl(GiftActivity activity) {
            initialize(activity);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        /**
         * GiftAdapter takes its own fresh AppPreferences, separate from the activity's and the
         * presenter's.
         */
        private GiftAdapter giftAdapter() {
            return new GiftAdapter(dataManager());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        /**
         * Like MainPresenter, GiftPresenter is created with the App passed to its provider, then
         * filled by injectGiftPresenter.
         */
        private GiftPresenter createPresenter() {
            return injectGiftPresenter(GiftPresenterProvider.provideInstance(DaggerAppComponent.this.app));
        }

        private void initialize(final GiftActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private GiftActivity injectGiftActivity(final GiftActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            GiftActivityInjector.injectPresenter(instance, createPresenter());
            // The adapter is set after the presenter. Seven AppPreferences are built per
            // injection: three for the base fields, three for the presenter and one for the
            // adapter.
            GiftActivityInjector.injectAdapter(instance, giftAdapter());
            return instance;
        }

        private GiftPresenter injectGiftPresenter(final GiftPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final GiftActivity activity) {
            injectGiftActivity(activity);
        }
    }

    // Rejects a null BonusPaymentActivity, then builds its subcomponent.
    private final class BonusPaymentSubcomponentFactory
            implements BonusPaymentActivityComponent.Factory {
        @Override
        public BonusPaymentActivityComponent create(BonusPaymentActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BonusPaymentSubcomponentImpl(activity);
        }
    }

    // Wires BonusPaymentActivity with the base fields and a presenter whose view is the activity
    // as BonusPaymentView.
    private final class BonusPaymentSubcomponentImpl implements BonusPaymentActivityComponent {
        private Provider<BonusPaymentActivity> activityProvider;
        private Provider<BonusPaymentView> viewProvider;

        private BonusPaymentSubcomponentImpl(BonusPaymentActivity activity) {
            initialize(activity);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private BonusPaymentPresenter createPresenter() {
            // BonusPaymentPresenterFactory uses newInstance(). The bare presenter it returns is
            // filled below.
            return injectBonusPaymentPresenter(BonusPaymentPresenterFactory.newInstance());
        }

        private void initialize(final BonusPaymentActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private BonusPaymentActivity injectBonusPaymentActivity(final BonusPaymentActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            // The presenter is the only member set beyond the base fields.
            BonusPaymentActivityInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private BonusPaymentPresenter injectBonusPaymentPresenter(
                final BonusPaymentPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final BonusPaymentActivity activity) {
            injectBonusPaymentActivity(activity);
        }
    }

    // Rejects a null BonusSpecialsActivity, then builds its subcomponent.
    private final class BonusSpecialsSubcomponentFactory
            implements BonusSpecialsActivityComponent.Factory {
        @Override
        public BonusSpecialsActivityComponent create(BonusSpecialsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BonusSpecialsSubcomponentImpl(activity);
        }
    }

    // Wires BonusSpecialsActivity with base fields and a presenter. The Object-typed view provider
    // means the activity is cast to BaseView when injected.
    private final class BonusSpecialsSubcomponentImpl implements BonusSpecialsActivityComponent {
        private Provider<BonusSpecialsActivity> activityProvider;
        private Provider<Object> viewProvider;

        private BonusSpecialsSubcomponentImpl(BonusSpecialsActivity activity) {
            initialize(activity);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private BonusSpecialsPresenter createPresenter() {
            // The presenter is built with no arguments and gets its collaborators from
            // PresenterFieldInjector.
            return injectBonusSpecialsPresenter(BonusSpecialsPresenterFactory.create());
        }

        private void initialize(final BonusSpecialsActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private BonusSpecialsActivity injectBonusSpecialsActivity(
                final BonusSpecialsActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            BonusSpecialsInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private BonusSpecialsPresenter injectBonusSpecialsPresenter(
                final BonusSpecialsPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            // Throws ClassCastException if BonusSpecialsActivity is not a BaseView.
            PresenterFieldInjector.setView(instance, (BaseView) viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final BonusSpecialsActivity activity) {
            injectBonusSpecialsActivity(activity);
        }
    }

    // Rejects a null PositionDetailsActivity, then builds its subcomponent.
    private final class PositionDetailsSubcomponentFactory
            implements PositionDetailsActivitySubcomponent.Builder {
        @Override
        public PositionDetailsActivitySubcomponent create(PositionDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PositionDetailsSubcomponentImpl(activity);
        }
    }

    // Wires PositionDetailsActivity with base fields and a presenter. Its view provider exposes
    // the activity as PositionDetailsView.
    private final class PositionDetailsSubcomponentImpl
            implements PositionDetailsActivitySubcomponent {
        private Provider<PositionDetailsActivity> activityProvider;
        private Provider<PositionDetailsView> viewProvider;

        private PositionDetailsSubcomponentImpl(PositionDetailsActivity activity) {
            initialize(activity);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private PositionDetailsPresenter createPresenter() {
            // The bare presenter from create() gets the common presenter fields in
            // injectPositionDetailsPresenter.
            return injectPositionDetailsPresenter(PositionDetailsPresenterFactory.create());
        }

        private void initialize(final PositionDetailsActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        /**
         * Base fields first, then the presenter. Two AppRepository objects are built per
         * injection, one for the activity and one for the presenter, both over the shared
         * AppService.
         */
        private PositionDetailsActivity injectPositionDetailsActivity(
                final PositionDetailsActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            PositionDetailsActivityInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private PositionDetailsPresenter injectPositionDetailsPresenter(
                final PositionDetailsPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final PositionDetailsActivity activity) {
            injectPositionDetailsActivity(activity);
        }
    }

    // Rejects a null TypeAddressActivity, then builds its subcomponent.
    private final class TypeAddressSubcomponentFactory
            implements TypeAddressActivitySubcomponent.Builder {
        @Override
        public TypeAddressActivitySubcomponent create(TypeAddressActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TypeAddressSubcomponentImpl(activity);
        }
    }

    // Wires TypeAddressActivity with base fields and a presenter whose view is the activity as
    // TypeAddressView.
    private final class TypeAddressSubcomponentImpl implements TypeAddressActivitySubcomponent {
        private Provider<TypeAddressActivity> activityProvider;
        private Provider<TypeAddressView> viewProvider;

        private TypeAddressSubcomponentImpl(TypeAddressActivity activity) {
            initialize(activity);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private TypeAddressPresenter createPresenter() {
            // newInstance() returns the bare presenter. The helper methods below supply its
            // repository and remote source.
            return injectTypeAddressPresenter(TypeAddressPresenterFactory.newInstance());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private void initialize(final TypeAddressActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private TypeAddressActivity injectTypeAddressActivity(final TypeAddressActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            // The presenter is the last member set on the activity.
            TypeAddressActivityInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private TypeAddressPresenter injectTypeAddressPresenter(final TypeAddressPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final TypeAddressActivity activity) {
            injectTypeAddressActivity(activity);
        }
    }

    // Rejects a null ModeSelectActivity, then builds its subcomponent.
    private final class ModeSelectSubcomponentFactory
            implements ModeSelectActivitySubcomponent.Builder {
        @Override
        public ModeSelectActivitySubcomponent create(ModeSelectActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ModeSelectSubcomponentImpl(activity);
        }
    }

    // Wires ModeSelectActivity. Its activity-specific setter lives on ModeSelectMembersInjector.
    private final class ModeSelectSubcomponentImpl implements ModeSelectActivitySubcomponent {
        private Provider<ModeSelectActivity> activityProvider;
        private Provider<ModeSelectView> viewProvider;

        private ModeSelectSubcomponentImpl(ModeSelectActivity activity) {
            initialize(activity);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private ModeSelectPresenter createPresenter() {
            // createPresenter() on the factory returns the unfilled presenter.
            return injectModeSelectPresenter(ModeSelectPresenterFactory.createPresenter());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private void initialize(final ModeSelectActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private ModeSelectActivity injectModeSelectActivity(final ModeSelectActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            // Sets the presenter after the base fields. Its view is already this activity.
            ModeSelectMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private ModeSelectPresenter injectModeSelectPresenter(final ModeSelectPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final ModeSelectActivity activity) {
            injectModeSelectActivity(activity);
        }
    }

    // Rejects a null RestaurantAddressActivity, then builds its subcomponent.
    private final class RestaurantAddressSubcomponentFactory
            implements RestaurantAddressActivitySubcomponent.Builder {
        @Override
        public RestaurantAddressActivitySubcomponent create(RestaurantAddressActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RestaurantAddressSubcomponentImpl(activity);
        }
    }

    // Wires RestaurantAddressActivity with a presenter and a SpotAdapter.
    private final class RestaurantAddressSubcomponentImpl
            implements RestaurantAddressActivitySubcomponent {
        private Provider<RestaurantAddressActivity> activityProvider;
        private Provider<RestaurantAddressView> viewProvider;

        private RestaurantAddressSubcomponentImpl(RestaurantAddressActivity activity) {
            initialize(activity);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private RestaurantAddressPresenter createPresenter() {
            // The presenter comes from RestaurantAddressPresenterProvider.create() and is filled
            // below.
            return injectRestaurantAddressPresenter(RestaurantAddressPresenterProvider.create());
        }

        private void initialize(final RestaurantAddressActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private RestaurantAddressActivity injectRestaurantAddressActivity(
                final RestaurantAddressActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            RestaurantAddressActivityInjector.injectPresenter(instance, createPresenter());
            // SpotAdapter has no dependencies and is created directly, after the presenter.
            RestaurantAddressActivityInjector.injectAdapter(instance, new SpotAdapter());
            return instance;
        }

        private RestaurantAddressPresenter injectRestaurantAddressPresenter(
                final RestaurantAddressPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final RestaurantAddressActivity activity) {
            injectRestaurantAddressActivity(activity);
        }
    }

    // Rejects a null DeliveryTypeActivity, then builds its subcomponent.
    private final class DeliveryTypeSubcomponentFactory
            implements DeliveryTypeActivityComponent.Factory {
        @Override
        public DeliveryTypeActivityComponent create(DeliveryTypeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DeliveryTypeSubcomponentImpl(activity);
        }
    }

    // Wires DeliveryTypeActivity with a presenter and a DeliveryOptionsAdapter, the same adapter
    // class CheckoutAddressActivity receives.
    private final class DeliveryTypeSubcomponentImpl implements DeliveryTypeActivityComponent {
        private Provider<DeliveryTypeActivity> activityProvider;
        /**
         * A provider of Object, so the view is cast to BaseView when it is handed to the
         * presenter.
         */
        private Provider<Object> viewProvider;

        private DeliveryTypeSubcomponentImpl(DeliveryTypeActivity activity) {
            initialize(activity);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private DeliveryTypePresenter createPresenter() {
            // newInstance() gives the bare presenter, which injectDeliveryTypePresenter fills.
            return injectDeliveryTypePresenter(DeliveryTypePresenterFactory.newInstance());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private void initialize(final DeliveryTypeActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private DeliveryTypeActivity injectDeliveryTypeActivity(final DeliveryTypeActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            DeliveryTypeActivityInjector.injectPresenter(instance, createPresenter());
            // A new adapter instance, separate from the one created for CheckoutAddressActivity.
            DeliveryTypeActivityInjector.injectAdapter(instance, new DeliveryOptionsAdapter());
            return instance;
        }

        private DeliveryTypePresenter injectDeliveryTypePresenter(
                final DeliveryTypePresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            // Throws ClassCastException if DeliveryTypeActivity is not a BaseView.
            PresenterFieldInjector.setView(instance, (BaseView) viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final DeliveryTypeActivity activity) {
            injectDeliveryTypeActivity(activity);
        }
    }

    // Rejects a null PickupOrderDetailsActivity, then builds its subcomponent.
    private final class PickupOrderDetailsSubcomponentFactory
            implements PickupOrderDetailsActivitySubcomponent.Builder {
        @Override
        public PickupOrderDetailsActivitySubcomponent create(PickupOrderDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PickupOrderDetailsSubcomponentImpl(activity);
        }
    }

    // Wires PickupOrderDetailsActivity with a presenter and a preferences-backed positions
    // adapter.
    private final class PickupOrderDetailsSubcomponentImpl
            implements PickupOrderDetailsActivitySubcomponent {
        private Provider<PickupOrderDetailsActivity> activityProvider;
        private Provider<PickupOrderDetailsView> viewProvider;

        private PickupOrderDetailsSubcomponentImpl(PickupOrderDetailsActivity activity) {
            initialize(activity);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        /**
         * PickupPositionsAdapter receives its own fresh AppPreferences.
         */
        private PickupPositionsAdapter pickupPositionsAdapter() {
            return new PickupPositionsAdapter(dataManager());
        }

        private PickupOrderDetailsPresenter createPresenter() {
            // createPresenter() returns the bare presenter, which is filled before it is stored on
            // the activity.
            return injectPickupOrderDetailsPresenter(PickupOrderDetailsPresenterFactory.createPresenter());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private void initialize(final PickupOrderDetailsActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private PickupOrderDetailsPresenter injectPickupOrderDetailsPresenter(
                final PickupOrderDetailsPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        private PickupOrderDetailsActivity injectPickupOrderDetailsActivity(
                final PickupOrderDetailsActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            // Presenter and adapter go through PickupOrderDetailsMembersInjector, presenter first.
            PickupOrderDetailsMembersInjector.injectPresenter(instance, createPresenter());
            PickupOrderDetailsMembersInjector.injectAdapter(instance, pickupPositionsAdapter());
            return instance;
        }

        @Override
        public void inject(final PickupOrderDetailsActivity activity) {
            injectPickupOrderDetailsActivity(activity);
        }
    }

    // Rejects a null DeliveryOrderDetailsActivity, then builds its subcomponent.
    private final class DeliveryOrderDetailsSubcomponentFactory
            implements DeliveryOrderDetailsActivityComponent.Factory {
        @Override
        public DeliveryOrderDetailsActivityComponent create(DeliveryOrderDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DeliveryOrderDetailsSubcomponentImpl(activity);
        }
    }

    // Wires DeliveryOrderDetailsActivity with base fields and a presenter whose view is the
    // activity as DeliveryOrderDetailsView.
    private final class DeliveryOrderDetailsSubcomponentImpl
            implements DeliveryOrderDetailsActivityComponent {
        private Provider<DeliveryOrderDetailsActivity> activityProvider;
        private Provider<DeliveryOrderDetailsView> viewProvider;

        private DeliveryOrderDetailsSubcomponentImpl(DeliveryOrderDetailsActivity activity) {
            initialize(activity);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private DeliveryOrderDetailsPresenter createPresenter() {
            // The presenter is created with no arguments and filled by
            // injectDeliveryOrderDetailsPresenter.
            return injectDeliveryOrderDetailsPresenter(DeliveryOrderDetailsPresenterFactory.createPresenter());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private void initialize(final DeliveryOrderDetailsActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private DeliveryOrderDetailsPresenter injectDeliveryOrderDetailsPresenter(
                final DeliveryOrderDetailsPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        private DeliveryOrderDetailsActivity injectDeliveryOrderDetailsActivity(
                final DeliveryOrderDetailsActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            // No adapter here. The presenter is the only member set beyond the base fields.
            DeliveryOrderDetailsMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(final DeliveryOrderDetailsActivity activity) {
            injectDeliveryOrderDetailsActivity(activity);
        }
    }

    // Rejects a null ActiveOrdersActivity, then builds its subcomponent.
    private final class ActiveOrdersSubcomponentFactory
            implements ActiveOrdersActivityComponent.Factory {
        @Override
        public ActiveOrdersActivityComponent create(ActiveOrdersActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ActiveOrdersSubcomponentImpl(activity);
        }
    }

    // Wires ActiveOrdersActivity with a presenter and an OrderListAdapter.
    private final class ActiveOrdersSubcomponentImpl implements ActiveOrdersActivityComponent {
        private Provider<ActiveOrdersActivity> activityProvider;
        private Provider<ActiveOrdersView> viewProvider;

        private ActiveOrdersSubcomponentImpl(ActiveOrdersActivity activity) {
            initialize(activity);
        }

        /**
         * OrderListAdapter takes its own fresh AppPreferences.
         */
        private OrderListAdapter orderListAdapter() {
            return new OrderListAdapter(dataManager());
        }

        private ActiveOrdersPresenter createPresenter() {
            return injectActiveOrdersPresenter(ActiveOrdersPresenterFactory.createPresenter());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private void initialize(final ActiveOrdersActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private ActiveOrdersActivity injectActiveOrdersActivity(final ActiveOrdersActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            // ActiveOrdersActivityInjector names its setters setPresenter and setAdapter. The
            // presenter is set first, then the adapter.
            ActiveOrdersActivityInjector.setPresenter(instance, createPresenter());
            ActiveOrdersActivityInjector.setAdapter(instance, orderListAdapter());
            return instance;
        }

        private ActiveOrdersPresenter injectActiveOrdersPresenter(
                final ActiveOrdersPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final ActiveOrdersActivity activity) {
            injectActiveOrdersActivity(activity);
        }
    }

    // Rejects a null CashbackActivity, then builds its subcomponent.
    private final class CashbackSubcomponentFactory implements CashbackActivityComponent.Factory {
        @Override
        public CashbackActivityComponent create(CashbackActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CashbackSubcomponentImpl(activity);
        }
    }

    // Wires CashbackActivity with a presenter and a TransactionAdapter.
    private final class CashbackSubcomponentImpl implements CashbackActivityComponent {
        private Provider<CashbackActivity> activityProvider;
        private Provider<CashbackView> viewProvider;

        private CashbackSubcomponentImpl(CashbackActivity activity) {
            initialize(activity);
        }

        private CashbackPresenter createPresenter() {
            // The presenter factory's createPresenter() returns an unfilled instance for
            // injectCashbackPresenter.
            return injectCashbackPresenter(CashbackPresenterFactory.createPresenter());
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private void initialize(final CashbackActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private CashbackActivity injectCashbackActivity(final CashbackActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            CashbackActivityInjector.injectPresenter(instance, createPresenter());
            // TransactionAdapter has no dependencies and is created directly.
            CashbackActivityInjector.injectAdapter(instance, new TransactionAdapter());
            return instance;
        }

        private CashbackPresenter injectCashbackPresenter(final CashbackPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final CashbackActivity activity) {
            injectCashbackActivity(activity);
        }
    }

    // Rejects a null SelectAddressOnMapActivity, then builds its subcomponent.
    private final class SelectAddressOnMapSubcomponentFactory
            implements SelectAddressOnMapActivitySubcomponent.Builder {
        @Override
        public SelectAddressOnMapActivitySubcomponent create(SelectAddressOnMapActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SelectAddressOnMapSubcomponentImpl(activity);
        }
    }

    // Wires SelectAddressOnMapActivity with a presenter and an AddressSuggestionAdapter.
    private final class SelectAddressOnMapSubcomponentImpl
            implements SelectAddressOnMapActivitySubcomponent {
        private Provider<SelectAddressOnMapActivity> activityProvider;
        private Provider<SelectAddressOnMapView> viewProvider;

        private SelectAddressOnMapSubcomponentImpl(SelectAddressOnMapActivity activity) {
            initialize(activity);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private SelectAddressOnMapPresenter createPresenter() {
            // create() returns the bare presenter, which gets the five common presenter fields.
            return injectSelectAddressOnMapPresenter(SelectAddressOnMapPresenterFactory.create());
        }

        private void initialize(final SelectAddressOnMapActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = DoubleCheck.provider((Provider) activityProvider);
        }

        private SelectAddressOnMapPresenter injectSelectAddressOnMapPresenter(
                final SelectAddressOnMapPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        private SelectAddressOnMapActivity injectSelectAddressOnMapActivity(
                final SelectAddressOnMapActivity instance) {
            BaseActivityInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseActivityInjector.injectErrorManager(instance, sessionStorage());
            BaseActivityInjector.injectErrorTextProvider(instance, appRepository());
            BaseActivityInjector.injectPreferencesHelper(instance, dataManager());
            BaseActivityInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            SelectAddressOnMapActivityInjector.injectPresenter(instance, createPresenter());
            // AddressSuggestionAdapter takes no dependencies and is set after the presenter.
            SelectAddressOnMapActivityInjector.injectAdapter(instance, new AddressSuggestionAdapter());
            return instance;
        }

        @Override
        public void inject(final SelectAddressOnMapActivity activity) {
            injectSelectAddressOnMapActivity(activity);
        }
    }

    // Rejects a null WebFragment, then builds its subcomponent.
    private final class WebFragmentSubcomponentFactory implements WebFragmentComponent.Factory {
        @Override
        public WebFragmentComponent create(WebFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new WebFragmentSubcomponentImpl(fragment);
        }
    }

    // WebFragment receives only the two base fragment fields. With no presenter, no view provider
    // is kept and the constructor ignores the fragment.
    private final class WebFragmentSubcomponentImpl implements WebFragmentComponent {
        private WebFragmentSubcomponentImpl(WebFragment fragment) {
        }

        /**
         * Only the shared bus and analytics tracker are set, so injecting this fragment builds no
         * preferences or repositories.
         */
        private WebFragment injectWebFragment(final WebFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            return instance;
        }

        @Override
        public void inject(final WebFragment fragment) {
            injectWebFragment(fragment);
        }
    }

    // Rejects a null BucketFragment, then builds its subcomponent.
    private final class BucketSubcomponentFactory implements BucketFragmentComponent.Factory {
        @Override
        public BucketFragmentComponent create(BucketFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BucketSubcomponentImpl(fragment);
        }
    }

    // Wires BucketFragment with a presenter and two adapters, one preferences-backed and one
    // dependency-free.
    private final class BucketSubcomponentImpl implements BucketFragmentComponent {
        private Provider<BucketFragment> fragmentProvider;
        /**
         * viewProvider exposes the fragment as BucketView. DoubleCheck returns the same fragment
         * object every time.
         */
        private Provider<BucketView> viewProvider;

        private BucketSubcomponentImpl(BucketFragment fragment) {
            initialize(fragment);
        }

        /**
         * BucketItemsAdapter receives its own fresh AppPreferences.
         */
        private BucketItemsAdapter bucketItemsAdapter() {
            return new BucketItemsAdapter(dataManager());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private BucketPresenter createPresenter() {
            return injectBucketPresenter(BucketPresenterFactory.newInstance());
        }

        private void initialize(final BucketFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        /**
         * BucketPresenter gets the bus twice: through PresenterFieldInjector and through its own
         * BucketPresenterInjector. Both calls pass the same memoized instance.
         */
        private BucketPresenter injectBucketPresenter(final BucketPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            BucketPresenterInjector.injectRxEventBus(instance,
                    DaggerAppComponent.this.appSettingsProvider.get());
            return instance;
        }

        /**
         * Base fragment fields, then the presenter, then the two adapters. Four AppPreferences are
         * built per injection: three for the presenter and one for the bucket adapter.
         */
        private BucketFragment injectBucketFragment(final BucketFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            BucketFragmentInjector.injectPresenter(instance, createPresenter());
            BucketFragmentInjector.injectBucketAdapter(instance, bucketItemsAdapter());
            // Written out in full because the imported PositionsAdapter is the section one. The
            // checkout bucket adapter is a different class.
            BucketFragmentInjector.injectPositionsAdapter(instance, new com.talvonix.base.ui.checkout.bucket.PositionsAdapter());
            return instance;
        }

        @Override
        public void inject(final BucketFragment fragment) {
            injectBucketFragment(fragment);
        }
    }

    // Rejects a null OrderCheckoutFragment, then builds its subcomponent.
    private final class OrderCheckoutFragmentSubcomponentFactory
            implements OrderCheckoutFragmentComponent.Factory {
        @Override
        public OrderCheckoutFragmentComponent create(OrderCheckoutFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OrderCheckoutFragmentSubcomponentImpl(fragment);
        }
    }

    // Wires OrderCheckoutFragment with the base fragment fields and a presenter whose view is the
    // fragment as OrderCheckoutView.
    private final class OrderCheckoutFragmentSubcomponentImpl
            implements OrderCheckoutFragmentComponent {
        private Provider<OrderCheckoutFragment> fragmentProvider;
        private Provider<OrderCheckoutView> viewProvider;

        private OrderCheckoutFragmentSubcomponentImpl(OrderCheckoutFragment fragment) {
            initialize(fragment);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private OrderCheckoutPresenter createPresenter() {
            // OrderCheckoutPresenterProvider.createPresenter() supplies the bare presenter.
            return injectOrderCheckoutPresenter(OrderCheckoutPresenterProvider.createPresenter());
        }

        private void initialize(final OrderCheckoutFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        private OrderCheckoutPresenter injectOrderCheckoutPresenter(
                final OrderCheckoutPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        /**
         * No adapter. The presenter is the only member after the base fragment fields.
         */
        private OrderCheckoutFragment injectOrderCheckoutFragment(
                final OrderCheckoutFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            OrderCheckoutFragmentInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(final OrderCheckoutFragment fragment) {
            injectOrderCheckoutFragment(fragment);
        }
    }

    // Rejects a null CheckoutAddressFragment, then builds its subcomponent.
    private final class CheckoutAddressFragmentSubcomponentFactory
            implements CheckoutAddressFragmentComponent.Factory {
        @Override
        public CheckoutAddressFragmentComponent create(CheckoutAddressFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CheckoutAddressFragmentSubcomponentImpl(fragment);
        }
    }

    // Wires CheckoutAddressFragment with the same presenter type as CheckoutAddressActivity, but a
    // separate instance whose view is this fragment.
    private final class CheckoutAddressFragmentSubcomponentImpl
            implements CheckoutAddressFragmentComponent {
        private Provider<CheckoutAddressFragment> fragmentProvider;
        private Provider<CheckoutAddressView> viewProvider;

        private CheckoutAddressFragmentSubcomponentImpl(CheckoutAddressFragment fragment) {
            initialize(fragment);
        }

        private CheckoutAddressPresenter createPresenter() {
            // A new presenter per injection, unrelated to any presenter built for the address
            // activity.
            return injectCheckoutAddressPresenter(CheckoutAddressPresenterFactory.providePresenter());
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private void initialize(final CheckoutAddressFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        private CheckoutAddressPresenter injectCheckoutAddressPresenter(
                final CheckoutAddressPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        private CheckoutAddressFragment injectCheckoutAddressFragment(
                final CheckoutAddressFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            CheckoutAddressFragmentInjector.injectPresenter(instance, createPresenter());
            // AddressListAdapter has no dependencies and is created directly.
            CheckoutAddressFragmentInjector.injectAdapter(instance, new AddressListAdapter());
            // The fragment also gets its own AppPreferences as a helper, separate from the ones
            // its presenter holds.
            CheckoutAddressFragmentInjector.injectHelper(instance, dataManager());
            return instance;
        }

        @Override
        public void inject(final CheckoutAddressFragment fragment) {
            injectCheckoutAddressFragment(fragment);
        }
    }

    // Rejects a null OrderSuccessFragment, then builds its subcomponent.
    private final class OrderSuccessSubcomponentFactory
            implements OrderSuccessFragmentComponent.Factory {
        @Override
        public OrderSuccessFragmentComponent create(OrderSuccessFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OrderSuccessFragmentSubcomponentImpl(fragment);
        }
    }

    // OrderSuccessFragment receives only the bus and analytics tracker. The constructor keeps no
    // reference to the fragment.
    private final class OrderSuccessFragmentSubcomponentImpl
            implements OrderSuccessFragmentComponent {
        private OrderSuccessFragmentSubcomponentImpl(OrderSuccessFragment fragment) {
        }

        private OrderSuccessFragment injectOrderSuccessFragment(
                final OrderSuccessFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            return instance;
        }

        @Override
        public void inject(final OrderSuccessFragment fragment) {
            injectOrderSuccessFragment(fragment);
        }
    }

    // Rejects a null HorizontalCatalogFragment, then builds its subcomponent.
    private final class HorizontalCatalogFragmentSubcomponentFactory
            implements HorizontalCatalogFragmentComponent.Factory {
        @Override
        public HorizontalCatalogFragmentComponent create(HorizontalCatalogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new HorizontalCatalogFragmentSubcomponentImpl(fragment);
        }
    }

    // Wires HorizontalCatalogFragment with a presenter, a dependency-free adapter and an extra bus
    // field.
    private final class HorizontalCatalogFragmentSubcomponentImpl
            implements HorizontalCatalogFragmentComponent {
        private Provider<HorizontalCatalogFragment> fragmentProvider;
        private Provider<HorizontalCatalogView> viewProvider;

        private HorizontalCatalogFragmentSubcomponentImpl(HorizontalCatalogFragment fragment) {
            initialize(fragment);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private HorizontalCatalogPresenter createPresenter() {
            // create() returns the bare presenter, which is filled before it is stored on the
            // fragment.
            return injectHorizontalCatalogPresenter(HorizontalCatalogPresenterFactory.create());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private void initialize(final HorizontalCatalogFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        private HorizontalCatalogFragment injectHorizontalCatalogFragment(
                final HorizontalCatalogFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            HorizontalCatalogFragmentInjector.injectPresenter(instance, createPresenter());
            HorizontalCatalogFragmentInjector.injectAdapter(instance, new HorizontalCatalogAdapter());
            // injectDependency stores the memoized RxEventBus, the same instance set through
            // BaseFragmentInjector.
            HorizontalCatalogFragmentInjector.injectDependency(instance, DaggerAppComponent.this.appSettingsProvider.get());
            return instance;
        }

        private HorizontalCatalogPresenter injectHorizontalCatalogPresenter(
                final HorizontalCatalogPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final HorizontalCatalogFragment fragment) {
            injectHorizontalCatalogFragment(fragment);
        }
    }

    // Rejects a null VerticalCatalogFragment, then builds its subcomponent.
    private final class VerticalCatalogFragmentSubcomponentFactory
            implements VerticalCatalogFragmentComponent.Factory {
        @Override
        public VerticalCatalogFragmentComponent create(VerticalCatalogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VerticalCatalogFragmentSubcomponentImpl(fragment);
        }
    }

    // Wires VerticalCatalogFragment with a presenter, a preferences-backed adapter and a second
    // bus field.
    private final class VerticalCatalogFragmentSubcomponentImpl
            implements VerticalCatalogFragmentComponent {
        private Provider<VerticalCatalogFragment> fragmentProvider;
        private Provider<VerticalCatalogView> viewProvider;

        private VerticalCatalogFragmentSubcomponentImpl(VerticalCatalogFragment fragment) {
            initialize(fragment);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        /**
         * VerticalCatalogAdapter receives its own fresh AppPreferences.
         */
        private VerticalCatalogAdapter verticalCatalogAdapter() {
            return new VerticalCatalogAdapter(dataManager());
        }

        private VerticalCatalogPresenter createPresenter() {
            // VerticalCatalogPresenterProvider.create() supplies the unfilled presenter.
            return injectVerticalCatalogPresenter(VerticalCatalogPresenterProvider.create());
        }

        private void initialize(final VerticalCatalogFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        private VerticalCatalogFragment injectVerticalCatalogFragment(
                final VerticalCatalogFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            VerticalCatalogFragmentInjector.injectPresenter(instance, createPresenter());
            VerticalCatalogFragmentInjector.injectAdapter(instance, verticalCatalogAdapter());
            // Sets the fragment's own bus field to the same memoized bus as the base field.
            VerticalCatalogFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            return instance;
        }

        private VerticalCatalogPresenter injectVerticalCatalogPresenter(
                final VerticalCatalogPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final VerticalCatalogFragment fragment) {
            injectVerticalCatalogFragment(fragment);
        }
    }

    // Rejects a null PhoneFragment, then builds its subcomponent.
    private final class PhoneSubcomponentFactory implements PhoneFragmentComponent.Factory {
        @Override
        public PhoneFragmentComponent create(PhoneFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PhoneSubcomponentImpl(fragment);
        }
    }

    // Wires PhoneFragment with base fields and a presenter whose view is the fragment as
    // PhoneView.
    private final class PhoneSubcomponentImpl implements PhoneFragmentComponent {
        private Provider<PhoneFragment> fragmentProvider;
        private Provider<PhoneView> viewProvider;

        private PhoneSubcomponentImpl(PhoneFragment fragment) {
            initialize(fragment);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private PhonePresenter createPresenter() {
            // PhonePresenterProvider.provideInstance() returns the bare presenter.
            return injectPhonePresenter(PhonePresenterProvider.provideInstance());
        }

        private void initialize(final PhoneFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        private PhoneFragment injectPhoneFragment(final PhoneFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            // No adapter is injected. The presenter is the only member beyond the base fields.
            PhoneFragmentInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private PhonePresenter injectPhonePresenter(final PhonePresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final PhoneFragment fragment) {
            injectPhoneFragment(fragment);
        }
    }

    // Rejects a null CodeVerificationFragment, then builds its subcomponent.
    private final class CodeVerificationSubcomponentFactory
            implements CodeVerificationFragmentComponent.Factory {
        @Override
        public CodeVerificationFragmentComponent create(CodeVerificationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CodeVerificationSubcomponentImpl(fragment);
        }
    }

    // Wires CodeVerificationFragment with base fields and a presenter whose view is the fragment
    // as CodeVerificationView.
    private final class CodeVerificationSubcomponentImpl
            implements CodeVerificationFragmentComponent {
        private Provider<CodeVerificationFragment> fragmentProvider;
        private Provider<CodeVerificationView> viewProvider;

        private CodeVerificationSubcomponentImpl(CodeVerificationFragment fragment) {
            initialize(fragment);
        }

        private CodeVerificationPresenter createPresenter() {
            // provideInstance() returns an unfilled presenter, which gets the common presenter
            // fields below.
            return injectCodeVerificationPresenter(CodeVerificationPresenterProvider.provideInstance());
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private void initialize(final CodeVerificationFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        private CodeVerificationPresenter injectCodeVerificationPresenter(
                final CodeVerificationPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        private CodeVerificationFragment injectCodeVerificationFragment(
                final CodeVerificationFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            CodeVerificationFragmentInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(final CodeVerificationFragment fragment) {
            injectCodeVerificationFragment(fragment);
        }
    }

    // Rejects a null FavoriteFragment, then builds its subcomponent.
    private final class FavoriteSubcomponentFactory implements FavoriteFragmentComponent.Factory {
        @Override
        public FavoriteFragmentComponent create(FavoriteFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FavoriteSubcomponentImpl(fragment);
        }
    }

    // Wires FavoriteFragment with a presenter, a preferences-backed adapter and a second bus
    // field.
    private final class FavoriteSubcomponentImpl implements FavoriteFragmentComponent {
        private Provider<FavoriteFragment> fragmentProvider;
        private Provider<FavoriteView> viewProvider;

        private FavoriteSubcomponentImpl(FavoriteFragment fragment) {
            initialize(fragment);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        /**
         * FavoritePositionsAdapter receives its own fresh AppPreferences.
         */
        private FavoritePositionsAdapter favoritePositionsAdapter() {
            return new FavoritePositionsAdapter(dataManager());
        }

        private FavoritePresenter createPresenter() {
            // FavoritePresenterFactory exposes provide(), like the feedback presenter factory.
            return injectFavoritePresenter(FavoritePresenterFactory.provide());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private void initialize(final FavoriteFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        private FavoritePresenter injectFavoritePresenter(final FavoritePresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        private FavoriteFragment injectFavoriteFragment(final FavoriteFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            FavoriteFragmentInjector.injectPresenter(instance, createPresenter());
            FavoriteFragmentInjector.injectAdapter(instance, favoritePositionsAdapter());
            // The fragment's own bus field gets the same memoized bus as its base field.
            FavoriteFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            return instance;
        }

        @Override
        public void inject(final FavoriteFragment fragment) {
            injectFavoriteFragment(fragment);
        }
    }

    // Rejects a null PromocodeAndActionsFragment, then builds its subcomponent.
    private final class PromocodeAndActionsSubcomponentFactory
            implements PromocodeAndActionsFragmentComponent.Factory {
        @Override
        public PromocodeAndActionsFragmentComponent create(PromocodeAndActionsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PromocodeAndActionsFragmentSubcomponentImpl(fragment);
        }
    }

    // Wires PromocodeAndActionsFragment with a presenter and a preferences helper. The view
    // provider is typed as Object.
    private final class PromocodeAndActionsFragmentSubcomponentImpl
            implements PromocodeAndActionsFragmentComponent {
        private Provider<PromocodeAndActionsFragment> fragmentProvider;
        private Provider<Object> viewProvider;

        private PromocodeAndActionsFragmentSubcomponentImpl(PromocodeAndActionsFragment fragment) {
            initialize(fragment);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private PromocodeAndActionsPresenter createPresenter() {
            return injectPromocodeAndActionsPresenter(PromocodeAndActionsPresenterProvider.create());
        }

        private void initialize(final PromocodeAndActionsFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        private PromocodeAndActionsFragment injectPromocodeAndActionsFragment(
                final PromocodeAndActionsFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            // This injector names its setters setPresenter and setPreferenceHelper. The presenter
            // is set first.
            PromocodeAndActionsFragmentInjector.setPresenter(instance, createPresenter());
            // The fragment's own AppPreferences, separate from the three its presenter's helpers
            // build.
            PromocodeAndActionsFragmentInjector.setPreferenceHelper(instance, dataManager());
            return instance;
        }

        private PromocodeAndActionsPresenter injectPromocodeAndActionsPresenter(
                final PromocodeAndActionsPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            // Throws ClassCastException if PromocodeAndActionsFragment is not a BaseView.
            PresenterFieldInjector.setView(instance, (BaseView) viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final PromocodeAndActionsFragment fragment) {
            injectPromocodeAndActionsFragment(fragment);
        }
    }

    // Rejects a null ActionsFragment, then builds its subcomponent.
    private final class ActionsSubcomponentFactory implements ActionsFragmentComponent.Factory {
        @Override
        public ActionsFragmentComponent create(ActionsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ActionsFragmentSubcomponentImpl(fragment);
        }
    }

    // Wires ActionsFragment with a presenter and an adapter that is itself field-injected.
    private final class ActionsFragmentSubcomponentImpl implements ActionsFragmentComponent {
        private Provider<ActionsFragment> fragmentProvider;
        private Provider<ActionsView> viewProvider;

        private ActionsFragmentSubcomponentImpl(ActionsFragment fragment) {
            initialize(fragment);
        }

        /**
         * The adapter is obtained from its provider, then given an AppPreferences by
         * injectActionsAdapter.
         */
        private ActionsAdapter actionsAdapter() {
            return injectActionsAdapter(ActionsAdapterProvider.create());
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private ActionsPresenter createPresenter() {
            return injectActionsPresenter(ActionsPresenterProvider.create());
        }

        private void initialize(final ActionsFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        /**
         * The adapter's only injected member is a fresh AppPreferences.
         */
        private ActionsAdapter injectActionsAdapter(final ActionsAdapter instance) {
            ActionsAdapterInjector.setPreferenceHelper(instance, dataManager());
            return instance;
        }

        private ActionsFragment injectActionsFragment(final ActionsFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            // Presenter first, then the adapter, through ActionsFragmentInjector's set-prefixed
            // methods.
            ActionsFragmentInjector.setPresenter(instance, createPresenter());
            ActionsFragmentInjector.setAdapter(instance, actionsAdapter());
            return instance;
        }

        private ActionsPresenter injectActionsPresenter(final ActionsPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final ActionsFragment fragment) {
            injectActionsFragment(fragment);
        }
    }

    // Rejects a null PromocodeFragment, then builds its subcomponent.
    private final class PromocodeFragmentSubcomponentFactory
            implements PromocodeFragmentComponent.Factory {
        @Override
        public PromocodeFragmentComponent create(PromocodeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PromocodeFragmentSubcomponentImpl(fragment);
        }
    }

    // Wires PromocodeFragment with a presenter, two field-injected adapters and a second bus
    // field.
    private final class PromocodeFragmentSubcomponentImpl implements PromocodeFragmentComponent {
        private Provider<PromocodeFragment> fragmentProvider;
        private Provider<PromocodeView> viewProvider;

        private PromocodeFragmentSubcomponentImpl(PromocodeFragment fragment) {
            initialize(fragment);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        /**
         * The adapter comes from PromocodeAdapterFactory, then gets a fresh AppPreferences.
         */
        private PromocodeAdapter promocodeAdapter() {
            return injectPromocodeAdapter(PromocodeAdapterFactory.create());
        }

        private PromocodePresenter createPresenter() {
            return injectPromocodePresenter(PromocodePresenterFactory.create());
        }

        /**
         * The network adapter comes from its own factory, then gets a fresh AppPreferences.
         */
        private NetworkAdapter networkAdapter() {
            return injectNetworkAdapter(NetworkAdapterFactory.create());
        }

        private void initialize(final PromocodeFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        /**
         * The adapter's only injected member is preferences. One AppPreferences is built per call.
         */
        private PromocodeAdapter injectPromocodeAdapter(final PromocodeAdapter instance) {
            PromocodeAdapterMembersInjector.injectPreferencesHelper(instance, dataManager());
            return instance;
        }

        /**
         * Base fields, presenter, both adapters, then the bus. Five AppPreferences are built per
         * injection: three for the presenter and one for each adapter.
         */
        private PromocodeFragment injectPromocodeFragment(final PromocodeFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            PromocodeFragmentMembersInjector.injectPresenter(instance, createPresenter());
            PromocodeFragmentMembersInjector.injectAdapter(instance, promocodeAdapter());
            // The network adapter goes into the social network adapter field, separate from the
            // promocode adapter.
            PromocodeFragmentMembersInjector.injectSocialNetworkAdapter(instance, networkAdapter());
            // The fragment's own bus field receives the same memoized bus as its base field.
            PromocodeFragmentMembersInjector.injectRxEventBus(instance,
                    DaggerAppComponent.this.appSettingsProvider.get());
            return instance;
        }

        private PromocodePresenter injectPromocodePresenter(final PromocodePresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        /**
         * The network adapter's preference setter is named injectPreferenceHelper, while the
         * promocode adapter's is injectPreferencesHelper.
         */
        private NetworkAdapter injectNetworkAdapter(final NetworkAdapter instance) {
            NetworkAdapterMembersInjector.injectPreferenceHelper(instance, dataManager());
            return instance;
        }

        @Override
        public void inject(final PromocodeFragment fragment) {
            injectPromocodeFragment(fragment);
        }
    }

    // Rejects a null PickupAddressFragment, then builds its subcomponent.
    private final class PickupAddressFragmentSubcomponentFactory
            implements PickupAddressFragmentComponent.Factory {
        @Override
        public PickupAddressFragmentComponent create(PickupAddressFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PickupAddressFragmentSubcomponentImpl(fragment);
        }
    }

    // Wires PickupAddressFragment with a presenter and a dependency-free PickupAddressAdapter.
    private final class PickupAddressFragmentSubcomponentImpl
            implements PickupAddressFragmentComponent {
        private Provider<PickupAddressFragment> fragmentProvider;
        private Provider<PickupAddressView> viewProvider;

        private PickupAddressFragmentSubcomponentImpl(PickupAddressFragment fragment) {
            initialize(fragment);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private PickupAddressPresenter createPresenter() {
            // newInstance() returns the bare presenter, which injectPickupAddressPresenter fills.
            return injectPickupAddressPresenter(PickupAddressPresenterFactory.newInstance());
        }

        private void initialize(final PickupAddressFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        private PickupAddressFragment injectPickupAddressFragment(
                final PickupAddressFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            PickupAddressFragmentInjector.injectPresenter(instance, createPresenter());
            // The adapter is created directly and set after the presenter.
            PickupAddressFragmentInjector.injectAdapter(instance, new PickupAddressAdapter());
            return instance;
        }

        private PickupAddressPresenter injectPickupAddressPresenter(
                final PickupAddressPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final PickupAddressFragment fragment) {
            injectPickupAddressFragment(fragment);
        }
    }

    // Rejects a null UserAddressFragment, then builds its subcomponent.
    private final class UserAddressFragmentSubcomponentFactory
            implements UserAddressFragmentComponent.Factory {
        @Override
        public UserAddressFragmentComponent create(UserAddressFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new UserAddressFragmentSubcomponentImpl(fragment);
        }
    }

    // Wires UserAddressFragment with a presenter and a dependency-free UserAddressAdapter.
    private final class UserAddressFragmentSubcomponentImpl
            implements UserAddressFragmentComponent {
        private Provider<UserAddressFragment> fragmentProvider;
        private Provider<UserAddressView> viewProvider;

        private UserAddressFragmentSubcomponentImpl(UserAddressFragment fragment) {
            initialize(fragment);
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private UserAddressPresenter createPresenter() {
            // newInstance() supplies the unfilled presenter.
            return injectUserAddressPresenter(UserAddressPresenterFactory.newInstance());
        }

        private void initialize(final UserAddressFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        private UserAddressFragment injectUserAddressFragment(final UserAddressFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            UserAddressFragmentInjector.injectPresenter(instance, createPresenter());
            // UserAddressAdapter takes no dependencies and is set after the presenter.
            UserAddressFragmentInjector.injectAdapter(instance, new UserAddressAdapter());
            return instance;
        }

        private UserAddressPresenter injectUserAddressPresenter(
                final UserAddressPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final UserAddressFragment fragment) {
            injectUserAddressFragment(fragment);
        }
    }

    // Rejects a null SectionFragment, then builds its subcomponent.
    private final class SectionFragmentSubcomponentFactory
            implements SectionFragmentComponent.Factory {
        @Override
        public SectionFragmentComponent create(SectionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SectionFragmentSubcomponentImpl(fragment);
        }
    }

    // Wires SectionFragment with a presenter and the section PositionsAdapter.
    private final class SectionFragmentSubcomponentImpl implements SectionFragmentComponent {
        private Provider<SectionFragment> fragmentProvider;
        private Provider<SectionView> viewProvider;

        private SectionFragmentSubcomponentImpl(SectionFragment fragment) {
            initialize(fragment);
        }

        /**
         * This is the imported section PositionsAdapter, which takes a fresh AppPreferences,
         * unlike the bucket adapter of the same simple name.
         */
        private PositionsAdapter positionsAdapter() {
            return new PositionsAdapter(dataManager());
        }

        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        private RemoteDataSource remoteDataSource() {
            return new RemoteDataSource(DaggerAppComponent.this.localCacheProvider
                    .get(), dataManager(), DaggerAppComponent.this.appSettingsProvider.get(), DaggerAppComponent.this.sessionProvider.get(), DaggerAppComponent.this.app);
        }

        private SectionPresenter createPresenter() {
            // create() returns the bare presenter, which gets the common presenter fields.
            return injectSectionPresenter(SectionPresenterFactory.create());
        }

        private void initialize(final SectionFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        }

        private SectionFragment injectSectionFragment(final SectionFragment instance) {
            BaseFragmentInjector.injectRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            BaseFragmentInjector.injectAnalyticsTracker(instance, DaggerAppComponent.this.navigatorProvider.get());
            SectionFragmentInjector.injectPresenter(instance, createPresenter());
            // The adapter is set after the presenter. Four AppPreferences are built per injection.
            SectionFragmentInjector.injectAdapter(instance, positionsAdapter());
            return instance;
        }

        private SectionPresenter injectSectionPresenter(final SectionPresenter instance) {
            PresenterFieldInjector.setPreferenceHelper(instance, dataManager());
            PresenterFieldInjector.setDataManager(instance, appRepository());
            PresenterFieldInjector.setRxEventBus(instance, DaggerAppComponent.this.appSettingsProvider.get());
            PresenterFieldInjector.setOkHttpManager(instance, remoteDataSource());
            PresenterFieldInjector.setView(instance, viewProvider.get());
            return instance;
        }

        @Override
        public void inject(final SectionFragment fragment) {
            injectSectionFragment(fragment);
        }
    }

    // Rejects a null SuperdostavkaMessagingService, then builds its subcomponent.
    private final class SuperdostavkaMessagingServiceSubcomponentFactory
            implements SuperdostavkaMessagingServiceSubcomponent.Builder {
        @Override
        public SuperdostavkaMessagingServiceSubcomponent create(SuperdostavkaMessagingService service) {
            Preconditions.checkNotNull(service);
            return new SuperdostavkaMessagingServiceSubcomponentImpl(service);
        }
    }

    // The service subcomponent keeps no reference to the service and builds no presenter or view
    // provider.
    private final class SuperdostavkaMessagingServiceSubcomponentImpl implements SuperdostavkaMessagingServiceSubcomponent {
        private SuperdostavkaMessagingServiceSubcomponentImpl(SuperdostavkaMessagingService service) {
        }

        /**
         * The AppRepository for the service is built over the shared AppService, a fresh
         * AppPreferences and the shared bus.
         */
        private AppRepository appRepository() {
            return new AppRepository(DaggerAppComponent.this.localCacheProvider.get(),
                    dataManager(),
                    DaggerAppComponent.this.appSettingsProvider.get());
        }

        /**
         * The service's only injected member is the handler, set to a new AppRepository. One
         * AppPreferences is built per injection.
         */
        private SuperdostavkaMessagingService injectSuperdostavkaMessagingService(final SuperdostavkaMessagingService instance) {
            MessagingServiceInjector.injectHandler(instance, appRepository());
            return instance;
        }

        @Override
        public void inject(final SuperdostavkaMessagingService service) {
            injectSuperdostavkaMessagingService(service);
        }
    }

    // Static, so it can exist before any component does. AppComponent.factory() returns a new
    // instance of it.
    private static final class Factory implements AppComponent.Factory {
        @Override
        public AppComponent create(App application) {
            // A null App fails here with a NullPointerException, before any provider is built.
            Preconditions.checkNotNull(application);
            // Uses a new NetworkModule per call, so two components created this way share none of
            // their memoized network objects.
            return new DaggerAppComponent(new NetworkModule(), application);
        }
    }
}
