/*
 * Presenter behind the checkout add-address screen; it reads configuration and the selected city
 * from the preference helper and reports results through CheckoutAddAddressView. An address is
 * added in one of two ways. addAddress resolves a typed street name to a locally stored
 * StreetAddress. addAddressFromSuggestion builds the address from SuggestionData fields. Both send
 * newAddress off the main thread, and on success append a copy to the cached user's address list
 * before calling onAddressAdded. searchSuggestions fetches suggestions with the selected city's
 * request payload from configuration, while updateSuggestionMode tells the view whether the
 * configured streets source is "dadata". Both add paths need a selected city.
 */
package com.talvonix.base.ui.checkout.address.add;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import com.talvonix.base.data.model.remote.request.Address;
import com.talvonix.base.data.model.remote.request.StreetAddressRequest;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.StreetAddress;
import com.talvonix.base.data.model.remote.response.SuggestionData;
import com.talvonix.base.data.model.remote.response.SuggestionsResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.order.RemoteDataSource;
import com.talvonix.base.util2.ObservableSchedulers;
import com.google.gson.Gson;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.List;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;

@InjectViewState
public final class CheckoutAddAddressPresenter  extends MvpBasePresenter<CheckoutAddAddressView> {
    /**
     * Gate for searchSuggestions; starts true, and the fetch callbacks set it back to true on both
     * success and error, so callers that set it false get it re-enabled by the next finished
     * fetch.
     */
    private  boolean suggestionsEnabled = true;

    public CheckoutAddAddressPresenter() {
    }

    /**
     * Walks configuration, common settings and streets; if any level is missing, the source counts
     * as null, so the view gets false. Example: value "dadata" gives true, "local" or null gives
     * false.
     */
    public final void updateSuggestionMode() {
        CheckoutAddAddressView view = this.getView();
        boolean dadataMode;
        ConfigurationResponse configuration = this.getPreferenceHelper().getConfiguration();
        String streetsSource;
        if (configuration != null) {
            ConfigurationResponse.CommonSettings commonSettings = configuration.getCommonSettings();
            if (commonSettings != null) {
                ConfigurationResponse.Streets streets = commonSettings.getStreets();
                if (streets != null) {
                    streetsSource = streets.getValue();
                    // Intrinsics.areEqual is null-safe equality, so a null value simply yields
                    // false.
                    dadataMode = Intrinsics.areEqual(streetsSource, "dadata");
                    view.setDadataMode(dadataMode);
                    return;
                }
            }
        }

        // Reached when configuration, common settings or streets is null.
        streetsSource = null;
        dadataMode = Intrinsics.areEqual(streetsSource, "dadata");
        view.setDadataMode(dadataMode);
    }

    /**
     * The empty instance only tells the Realm helper which model class to read; every stored
     * StreetAddress is returned.
     */
    public final List<StreetAddress> getStreetAddresses() {
        StreetAddress empty = new StreetAddress();
        return RealmExtensionsKt.queryAll(empty);
    }

    public final void addAddress(String street, String building, String flat, String entrance, String floor, String comment) {
        // The street text must equal a stored street exactly, through StreetQueryBuilder; with no
        // match the view is told and no request is sent.
        final StreetAddress address = RealmExtensionsKt.queryFirst(new StreetAddress(), new StreetQueryBuilder(street));
        if(address == null) {
            getView().onAddressNotFound();
            return;
        }

        // The server receives the local street's id as a string, not the street name.
        String streetId = String.valueOf(address.getId());
        ConfigurationResponse.Cities userSelectedCity = getPreferenceHelper().getSelectedCity();
        // Throws if no city is selected, before progress is shown or any request is made.
        Intrinsics.checkNotNull(userSelectedCity);
        Integer userSelectedCityId =  userSelectedCity.getId();

        // the second to last argument is a bit mask of the arguments that take their default values
        Address newAddress = new Address(streetId, userSelectedCityId,  building, flat, false, null, null, null, entrance, floor, comment, null, null, 6384, null);

        getView().showProgress(true);

        Disposable subscription = getDataManager().newAddress(new StreetAddressRequest(newAddress))
                .compose(ObservableSchedulers.ioToMainTransformer())
                .subscribe(new Consumer<UserResponse.Addresses>() {
                    @Override
                    public final void accept(UserResponse.Addresses addresses) {
                        UserResponse response;
                        // The id put into the cached copy is the local street's id, cast from long
                        // to int, so values outside int range are truncated.
                        Long addressId = address != null ? address.getId() : null;
                        Intrinsics.checkNotNull(addressId);
                        UserResponse.Addresses newAddress = UserResponse.Addresses.copyWithDefaults(addresses, null, street, (int) addressId.longValue(), building, null, flat, null, entrance, floor, comment, null, null, 3153, null);
                        response = getPreferenceHelper().getUser();
                        // The cached user is changed only when both the user and its address list
                        // exist; setUser is still called with whatever getUser returned, including
                        // null.
                        if(response != null && response.getAddresses() != null) {
                            response.getAddresses().add(newAddress);
                        }
                        getPreferenceHelper().setUser(response);
                        getView().onAddressAdded(newAddress);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        // Any request failure shows one generic error; the cause only goes to the
                        // stack trace.
                        getView().showError();
                        e.printStackTrace();
                    }
                });

        addSubscription(subscription);
    }

    public final void addAddressFromSuggestion(String street, String building, String flat, String entrance, String floor, String comment, SuggestionData suggestionsData) {
        // Starts with every field at its default and fills them from the suggestion below; the
        // street parameter is never put into the request, only into the cached copy.
        Address newAddress = new Address(null, null, null, null, false, null, null, null, null, null, null, null, null, 8191, null);

        // The street is the suggestion's street-with-type, or the settlement-with-type when there
        // is no street, for example a suggestion that names only a village.
        if((suggestionsData != null ?suggestionsData.getStreetWithType() : null) == null) {
            newAddress.setStreet(suggestionsData != null ? suggestionsData.getSettlementWithType() : null);
        } else {
            newAddress.setStreet(suggestionsData != null ? suggestionsData.getStreetWithType() : null);
        }

        // Locality rules: with no street it is the city; with a street it is "city, settlement"
        // when both exist, else whichever one exists. Example: city "A", settlement "B", street
        // "C" gives street "C" and locality "A, B"; with no city and no settlement the locality
        // stays unset.
        if((suggestionsData != null ?suggestionsData.getStreetWithType() : null) == null) {
            newAddress.setLocality(suggestionsData != null ? suggestionsData.getCityWithType() : null);
        } else if((suggestionsData != null ? suggestionsData.getCityWithType() : null) != null && (suggestionsData != null ? suggestionsData.getSettlementWithType() : null) != null) {
            newAddress.setLocality(String.valueOf((suggestionsData != null ? suggestionsData.getCityWithType() : null)) + ", " + (suggestionsData != null ? suggestionsData.getSettlementWithType() : null));
        } else if((suggestionsData != null ? suggestionsData.getCityWithType() : null) == null && (suggestionsData != null ? suggestionsData.getSettlementWithType() : null) != null) {
            newAddress.setLocality(suggestionsData != null ? suggestionsData.getSettlementWithType() : null);
        } else if((suggestionsData != null ? suggestionsData.getCityWithType() : null) != null && (suggestionsData != null ?suggestionsData.getSettlementWithType() : null) == null) {
            newAddress.setLocality(suggestionsData != null ? suggestionsData.getCityWithType() : null);
        }

        newAddress.setEntrance(entrance);
        newAddress.setFloor(floor);
        newAddress.setComment(comment);
        newAddress.setKladrId(suggestionsData != null ? suggestionsData.getKladrId() : null);
        ConfigurationResponse.Cities userSelectedCity = getPreferenceHelper().getSelectedCity();
        // Throws when no city is selected, before progress is shown.
        Intrinsics.checkNotNull(userSelectedCity);
        newAddress.setCityId(userSelectedCity.getId());
        newAddress.setBuilding(building);
        newAddress.setFlat(flat);

        getView().showProgress(true);

        Disposable subscription = getDataManager().newAddress(new StreetAddressRequest(newAddress))
                .compose(ObservableSchedulers.ioToMainTransformer())
                .subscribe(new Consumer<UserResponse.Addresses>() {
                    @Override
                    public final void accept(UserResponse.Addresses addresses) {
                        UserResponse response;
                        // Unlike addAddress, the cached copy takes its id from the server
                        // response, cast from long to int.
                        Long addressId = addresses != null ? addresses.getId() : null;
                        Intrinsics.checkNotNull(addressId);
                        Integer newAddressId = (int) addressId.longValue();
                        UserResponse.Addresses newAddress = UserResponse.Addresses.copyWithDefaults(addresses, null, street, newAddressId, building, null, flat, null, entrance, floor, comment, null, null, 3153, null);
                        response = getPreferenceHelper().getUser();
                        if(response != null && response.getAddresses() != null) {
                            response.getAddresses().add(newAddress);
                        }
                        getPreferenceHelper().setUser(response);
                        getView().onAddressAdded(newAddress);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        getView().showError();
                        e.printStackTrace();
                    }
                });

        addSubscription(subscription);
    }

    public final void searchSuggestions(final String query) {
        // Skipped entirely while suggestions are disabled.
        if(!suggestionsEnabled) return;

        Gson gson = new Gson();


        // Per-city suggestion options from configuration, keyed by city id as a string.
        com.google.gson.internal.LinkedTreeMap<String, com.google.gson.internal.LinkedTreeMap<String, Object>> dadataOptions = null;
        ConfigurationResponse configuration = getPreferenceHelper().getConfiguration();
        com.google.gson.internal.LinkedTreeMap<String, Object> cityOptions = null;
        if(configuration != null) {
            ConfigurationResponse.CommonSettings commonSettings = configuration.getCommonSettings();
            if(commonSettings != null) {
                ConfigurationResponse.Streets streets = commonSettings.getStreets();
                if(streets != null) {
                    dadataOptions = streets.getDadataOptions();
                }
            }
        }

        if(dadataOptions != null ) {
            ConfigurationResponse.Cities currentCity = getPreferenceHelper().getSelectedCity();
            // The key is String.valueOf of the selected city's id, so id 12 looks up "12"; with no
            // selected city the key becomes "null".
            cityOptions =   dadataOptions.get(String.valueOf(currentCity != null ? currentCity.getId() : null));
        }

        // the city's raw options are converted to JSON and read back as a DadataOption
        ConfigurationResponse.DadataOption dadata = gson.fromJson(gson.toJson(cityOptions), ConfigurationResponse.DadataOption.class);

        // Gson serialises a null map as "null" and reads that back as null, so a city without
        // options ends with options null here and the method returns below.
        ConfigurationResponse.RequestPayload options = (dadata != null ? dadata.getRequestPayload() : null);
        if(options != null) {
            // The typed text is written into the payload object taken from configuration, not into
            // a copy.
            options.setQuery(query);
        }

        RemoteDataSource okhttpManager = getOkhttpManager();
        // without suggestion options for the city no suggestions are asked for
        if (options == null) return;
        Intrinsics.checkNotNull(options);
        Disposable subscription = okhttpManager.fetchSuggestions(options)
                .compose(ObservableSchedulers.ioToMainTransformer())
                .subscribe(new Consumer<SuggestionsResponse>() {
                    @Override
                    public final void accept(SuggestionsResponse obj) {
                        // Each finished fetch re-enables suggestions before the list reaches the
                        // view.
                        setSuggestionsEnabled(true);
                        getView().showSuggestions(obj);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        setSuggestionsEnabled(true);
                        e.printStackTrace();
                    }
                });

        addSubscription(subscription);
    }

    /**
     * Public so the view can pause suggestion searches.
     */
    public final void setSuggestionsEnabled(boolean suggestionsEnabled) {
        this.suggestionsEnabled = suggestionsEnabled;
    }
}
