/*
 * Runs startup: fetch configuration, refresh the user when a token is stored, pick a locale, then
 * route to city selection, mode selection or the main screen. Routing reads configuration, city
 * and mode from the preference helper rather than from the stream's value. With exactly one city
 * and none chosen, the city is stored and streets are loaded before routing, and a failure there
 * clears the city and shows the network error. Each subscription is registered through
 * addSubscription.
 */
package com.talvonix.base.ui.splash;

import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.StreetsResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util.network.NetworkException;
import com.talvonix.base.util2.CommonUtilsKt;
import com.talvonix.base.util2.ObservableSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public final class SplashPresenter extends MvpBasePresenter<SplashView> {
    /**
     * With exactly one configured city and none chosen, stores that city and loads streets first;
     * with no chosen city otherwise, for example two cities or no configuration, opens city
     * selection; with a chosen city it checks the pickup flag.
     */
    private final void routeNext() {

        ConfigurationResponse configuration = this.getPreferenceHelper().getConfiguration();
        Boolean pickupEnabled = null;
        List<ConfigurationResponse.Cities> cities = configuration != null ? configuration.getCities() : null;

        if (cities != null && cities.size() == 1 && this.getPreferenceHelper().getCity() == null) {
            this.getPreferenceHelper().setCity(cities.get(0));
            Disposable subscription = this.getDataManager().getStreets().compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<StreetsResponse>() {
                @Override
                public final void accept(StreetsResponse it) {

                    ConfigurationResponse configuration = SplashPresenter.this.getPreferenceHelper().getConfiguration();
                    ConfigurationResponse.CommonSettings settings;
                    Boolean streetsPickupEnabled;
                    if (configuration != null && (settings = configuration.getCommonSettings()) != null) {
                        streetsPickupEnabled = settings.getPickupModuleEnabled();
                    } else {
                        streetsPickupEnabled = null;
                    }

                    // Boolean.TRUE.equals counts a null flag as off, so a missing setting leads to
                    // main here.
                    if (Boolean.TRUE.equals(streetsPickupEnabled)) {
                        // With pickup on, a stored mode skips mode selection.
                        if (SplashPresenter.this.getPreferenceHelper().getMode() == null) {
                            SplashPresenter.this.getView().openModeSelect();
                        } else {
                            SplashPresenter.this.getView().openMain();
                        }
                    } else {
                        SplashPresenter.this.getView().openMain();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    // A failed street load offers Retry, which runs this first-start path again
                    error.printStackTrace();
                    // Clearing the city lets the single-city branch match again on retry, since
                    // that branch requires getCity() to return null.
                    SplashPresenter.this.getPreferenceHelper().setCity(null);
                    SplashPresenter.this.getView().showNetworkError();
                }
            });
            this.addSubscription(subscription);
        } else if (this.getPreferenceHelper().getCity() == null) {
            this.getView().openCitySelect();
        } else {
            ConfigurationResponse current = this.getPreferenceHelper().getConfiguration();
            if (current != null) {
                ConfigurationResponse.CommonSettings settings = current.getCommonSettings();
                if (settings != null) {
                    pickupEnabled = settings.getPickupModuleEnabled();
                }
            }

            // Same pickup rule as the streets callback, using the flag read just above.
            if (Boolean.TRUE.equals(pickupEnabled)) {
                if (this.getPreferenceHelper().getMode() == null) {
                    this.getView().openModeSelect();
                } else {
                    this.getView().openMain();
                }
            } else {
                this.getView().openMain();
            }
        }
    }

    /**
     * Fetches configuration, then fetches the user and stores it as it passes only if the stored
     * token is non-empty; otherwise the configuration itself is emitted. The success handler
     * ignores which value arrived.
     */
    public final void loadConfiguration() {

        Disposable subscription = this.getOkhttpManager().fetchConfiguration().flatMap(new Function<ConfigurationResponse, ObservableSource<? extends Object>>() {
            @Override
            public final ObservableSource<? extends Object> apply(ConfigurationResponse it) {

                // A stored token means the user profile is refreshed as well.
                return SplashPresenter.this.getPreferenceHelper().getToken().length() != 0 ? SplashPresenter.this.getDataManager().getUserInfo().doOnNext(new Consumer<UserResponse>() {
                    @Override
                    public final void accept(UserResponse user) {

                        SplashPresenter.this.getPreferenceHelper().setUser(user);
                    }
                }) : Observable.just(it);
            }
        }).compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {

                // Locales come from the stored configuration, not from the emitted value.
                ConfigurationResponse configuration = SplashPresenter.this.getPreferenceHelper().getConfiguration();
                ConfigurationResponse.CommonSettings settings;
                List locales;
                if (configuration != null && (settings = configuration.getCommonSettings()) != null) {
                    locales = settings.getLocales();
                } else {
                    locales = null;
                }

                Locale systemLocale = CommonUtilsKt.getSystemLocale();
                String lang = systemLocale != null ? systemLocale.getLanguage() : null;

                    // A locale is forced only when the configuration lists some and the system
                    // language is not among them: with locales ru and en, a system language of de
                    // applies ru, while en keeps the system locale.
                    if (locales != null && !locales.isEmpty() && !CollectionsKt.contains(locales, lang)) {
                        SplashPresenter.this.getView().applyLocale(locales != null ? (String) locales.get(0) : null);
                    }
                // Routing follows the locale step on every successful load.
                SplashPresenter.finishSplash(SplashPresenter.this);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {

                // With a stored configuration, startup routes on from it before the error is
                // classified, so a network error can both route and show a snackbar.
                if (SplashPresenter.this.getPreferenceHelper().getConfiguration() != null) {
                    SplashPresenter.finishSplash(SplashPresenter.this);
                }

                // Errors other than NetworkException end here with no message and no stack trace.
                if (!(error instanceof NetworkException)) {
                    return;
                }

                NetworkException networkError = (NetworkException) error;
                // Connection failures map to the network message; of the other kinds, an HTTP 504
                // also maps to it, and any other response, or none, maps to the server message.
                if (networkError.getKind() != NetworkException.ErrorKind.NETWORK) {
                    Response response = networkError.getResponse();
                    if (response != null && response.code() == 504) {
                        SplashPresenter.this.getView().showNetworkError();
                    } else {
                        SplashPresenter.this.getView().showServerError();
                    }
                } else {
                    SplashPresenter.this.getView().showNetworkError();
                }
                error.printStackTrace();

            }
        });
        this.addSubscription(subscription);
    }

    /**
     * Static entry that both load handlers use to run routing.
     */
    public static final void finishSplash(SplashPresenter presenter) {
        presenter.routeNext();
    }
}
