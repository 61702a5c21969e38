/*
 * Drives the city picker. loadCities reads the city list from the stored configuration, marks the
 * saved city and hands the list to the view. selectCity records the user's pick in
 * selectedCityIndex and selectedCity. loadStreets then saves that pick, fetches streets and routes
 * to the mode-select or main screen. The index doubles as the "nothing picked" flag, so
 * loadStreets does nothing until loadCities finds a saved city or selectCity runs.
 */
package com.talvonix.base.ui.city;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.StreetsResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import moxy.InjectViewState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@InjectViewState
public final class SelectCityPresenter extends MvpBasePresenter<SelectCityView> {
    /**
     * While this is -1, loadStreets returns at once.
     */
    private int selectedCityIndex = -1;
    /**
     * Replaced only by selectCity; loadCities sets the index but not this field.
     */
    private ConfigurationResponse.Cities selectedCity = new ConfigurationResponse.Cities();

    public final void updateButtonState() {
        // The button follows the city stored in preferences, not the in-memory pick, so it enables
        // only after a city has been saved.
        getView().setButtonEnabled(getPreferenceHelper().getSelectedCity() != null);
    }

    public final int getSelectedIndex() {
        return selectedCityIndex;
    }

    public final void loadCities() {
        List<ConfigurationResponse.Cities> list = new ArrayList<>();
        ConfigurationResponse response = getPreferenceHelper().getConfiguration();
        Iterable iterable;
        if (response != null) {
            iterable = response.getCities();
        } else {
            iterable = null;
        }
        // Throws if there is no configuration or it has no city list.
        Intrinsics.checkNotNull(iterable);

        ConfigurationResponse.Cities savedCity = getPreferenceHelper().getSelectedCity();
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            // Guards the counter against wrapping past Integer.MAX_VALUE into negative values.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ConfigurationResponse.Cities city = (ConfigurationResponse.Cities) item;
            int id = city.getId();
            // The previously saved city is marked as checked
            if (savedCity != null && id == savedCity.getId()) {
                // Matching is by id; if several cities share the saved id, each is checked and the
                // index of the last one is kept. Example: saved id 7 with ids [3, 7, 9] gives
                // index 1.
                selectedCityIndex = index;
                city.setChecked(true);
                list.add(city);
            } else {
                list.add(city);
            }
            index = nextIndex;
        }
        getView().showCities(list);
    }

    public final void loadStreets() {
        if (selectedCityIndex == -1) {
            return;
        }

        // The pick is persisted before the request, so it stays stored even if the streets call
        // fails.
        getPreferenceHelper().setSelectedCity(selectedCity);

        Disposable subscription = getDataManager().getStreets()
            .doOnSubscribe(new Consumer<Disposable>() {

                @Override
                public final void accept(Disposable c1) {
                    SelectCityPresenter.this.getView().showProgress(true);
                }
            })
            .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
            .subscribe(new Consumer<StreetsResponse>() {

                @Override
                public final void accept(StreetsResponse response) {
                    SelectCityPresenter.this.getView().showProgress(false);
                    ConfigurationResponse configuration = SelectCityPresenter.this.getPreferenceHelper().getConfiguration();
                    ConfigurationResponse.CommonSettings settings;
                    Boolean pickupEnabled;
                    // A missing configuration, missing settings or a null flag all count as pickup
                    // disabled.
                    if (configuration != null && (settings = configuration.getCommonSettings()) != null) {
                        pickupEnabled = Boolean.TRUE.equals(settings.getPickupModuleEnabled());
                    } else {
                        pickupEnabled = Boolean.FALSE;
                    }
                    Intrinsics.checkNotNull(pickupEnabled);
                    if (pickupEnabled) {
                        SelectCityPresenter.this.getView().openModeSelect();
                    } else {
                        SelectCityPresenter.this.getView().openMain();
                    }
                }
            }, ErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(subscription, "dataManager.getStreets()\u2026{ it.printStackTrace() })");
        addSubscription(subscription);
    }

    public final void selectCity(int index, ConfigurationResponse.Cities city) {
        Intrinsics.checkNotNullParameter(city, "city");
        // Switching to another city clears the basket and the stored street data
        if (index != selectedCityIndex) {
            // Stored basket and positions records are wiped whenever the index changes, including
            // the first pick while the index is still -1. Picking the already selected index, such
            // as the saved city found by loadCities, keeps them.
            RealmExtensionsKt.deleteAll(new BucketBalance(0.0f, 1, null));
            RealmExtensionsKt.deleteAll(new Positions());
        }
        selectedCityIndex = index;
        selectedCity = city;
    }
}
