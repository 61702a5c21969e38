package com.talvonix.base.ui.checkout.address.add;

import com.talvonix.base.data.model.remote.request.Address2;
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

import j.k.a.g;

import java.util.List;

import moxy.InjectViewState;

import o.c0.d.i_2;

@InjectViewState
public final class CheckoutAddAddressPresenter  extends MvpBasePresenter<CheckoutAddAddressView> {
    private  boolean suggestionsEnabled = true;

    public CheckoutAddAddressPresenter() {
    }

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
                    dadataMode = i_2.b(streetsSource, "dadata");
                    view.setDadataMode(dadataMode);
                    return;
                }
            }
        }

        streetsSource = null;
        dadataMode = i_2.b(streetsSource, "dadata");
        view.setDadataMode(dadataMode);
    }

    public final List<StreetAddress> getEmptyAddressList() {
        StreetAddress empty = new StreetAddress();
        return g.j(empty);
    }

    public final void addAddress(String street, String building, String flat, String entrance, String floor, String comment) {
        final StreetAddress address = g.l(new StreetAddress(), new StreetQueryBuilder(street));
        if(address == null) {
            getView().onAddressNotFound();
            return;
        }

        String streetId = String.valueOf(address.getId());
        ConfigurationResponse.Cities userSelectedCity = getPreferenceHelper().getSelectedCity();
        i_2.d(userSelectedCity);
        Integer userSelectedCityId =  userSelectedCity.getId();

        // the second to last argument is a bit mask of the arguments that take their default values
        Address2 newAddress = new Address2(streetId, userSelectedCityId,  building, flat, false, null, null, null, entrance, floor, comment, null, null, 6384, null);

        getView().showProgress(true);

        m.a.a.c.c subscription = getDataManager().newAddress(new StreetAddressRequest(newAddress))
                .e(ObservableSchedulers.ioToMainTransformer())
                .H(new m.a.a.e.c<UserResponse.Addresses>() {
                    @Override
                    public final void a(UserResponse.Addresses addresses) {
                        UserResponse response;
                        Long addressId = address != null ? address.getId() : null;
                        i_2.d(addressId);
                        UserResponse.Addresses newAddress = UserResponse.Addresses.copyWithDefaults(addresses, null, street, (int) addressId.longValue(), building, null, flat, null, entrance, floor, comment, null, null, 3153, null);
                        response = getPreferenceHelper().getUser();
                        if(response != null && response.getAddresses() != null) {
                            response.getAddresses().add(newAddress);
                        }
                        getPreferenceHelper().setUser(response);
                        getView().onAddressAdded(newAddress);
                    }
                }, new m.a.a.e.c<Throwable>() {
                    @Override
                    public final void a(Throwable e) {
                        getView().showError();
                        e.printStackTrace();
                    }
                });

        addSubscription(subscription);
    }

    public final void addAddressFromSuggestion(String street, String building, String flat, String entrance, String floor, String comment, SuggestionData suggestionsData) {
        Address2 newAddress = new Address2(null, null, null, null, false, null, null, null, null, null, null, null, null, 8191, null);

        if((suggestionsData != null ?suggestionsData.getStreetWithType() : null) == null) {
            newAddress.setStreet(suggestionsData != null ? suggestionsData.getSettlementWithType() : null);
        } else {
            newAddress.setStreet(suggestionsData != null ? suggestionsData.getStreetWithType() : null);
        }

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
        i_2.d(userSelectedCity);
        newAddress.setCityId(userSelectedCity.getId());
        newAddress.setBuilding(building);
        newAddress.setFlat(flat);

        getView().showProgress(true);

        m.a.a.c.c subscription = getDataManager().newAddress(new StreetAddressRequest(newAddress))
                .e(ObservableSchedulers.ioToMainTransformer())
                .H(new m.a.a.e.c<UserResponse.Addresses>() {
                    @Override
                    public final void a(UserResponse.Addresses addresses) {
                        UserResponse response;
                        Long addressId = addresses != null ? addresses.getId() : null;
                        i_2.d(addressId);
                        Integer newAddressId = (int) addressId.longValue();
                        UserResponse.Addresses newAddress = UserResponse.Addresses.copyWithDefaults(addresses, null, street, newAddressId, building, null, flat, null, entrance, floor, comment, null, null, 3153, null);
                        response = getPreferenceHelper().getUser();
                        if(response != null && response.getAddresses() != null) {
                            response.getAddresses().add(newAddress);
                        }
                        getPreferenceHelper().setUser(response);
                        getView().onAddressAdded(newAddress);
                    }
                }, new m.a.a.e.c<Throwable>() {
                    @Override
                    public final void a(Throwable e) {
                        getView().showError();
                        e.printStackTrace();
                    }
                });

        addSubscription(subscription);
    }

    public final void searchSuggestions(final String query) {
        if(!suggestionsEnabled) return;

        Gson gson = new Gson();
        gson = new Gson();


        com.google.gson.internal.g<String, com.google.gson.internal.g<String, Object>> dadataOptions = null;
        ConfigurationResponse configuration = getPreferenceHelper().getConfiguration();
        com.google.gson.internal.g<String, Object> cityOptions = null;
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
            cityOptions =   dadataOptions.get(String.valueOf(currentCity != null ? currentCity.getId() : null));
        }

        // the city's raw options are converted to JSON and read back as a DadataOption
        ConfigurationResponse.DadataOption dadata = gson.i(gson.r(cityOptions), ConfigurationResponse.DadataOption.class);

        ConfigurationResponse.RequestPayload options = (dadata != null ? dadata.getRequestPayload() : null);
        if(options != null) {
            options.setQuery(query);
        }

        RemoteDataSource okhttpManager = getOkhttpManager();
        i_2.d(options);
        m.a.a.c.c subscription = okhttpManager.queryAddress(options)
                .e(ObservableSchedulers.ioToMainTransformer())
                .H(new m.a.a.e.c<SuggestionsResponse>() {
                    @Override
                    public final void a(SuggestionsResponse obj) {
                        setSuggestionsEnabled(true);
                        getView().showSuggestions(obj);
                    }
                }, new m.a.a.e.c<Throwable>() {
                    @Override
                    public final void a(Throwable e) {
                        setSuggestionsEnabled(true);
                        e.printStackTrace();
                    }
                });

        addSubscription(subscription);
    }

    public final void setSuggestionsEnabled(boolean suggestionsEnabled) {
        this.suggestionsEnabled = suggestionsEnabled;
    }
}
