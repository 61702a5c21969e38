package com.talvonix.base.ui.checkout.map_address;

import com.talvonix.base.data.model.remote.request.Address2;
import com.talvonix.base.data.model.remote.request.Coordinates;
import com.talvonix.base.data.model.remote.request.StreetAddressRequest;
import com.talvonix.base.data.model.remote.response.AddressComponent;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.Geometry;
import com.talvonix.base.data.model.remote.response.GeometryLocation;
import com.talvonix.base.data.model.remote.response.GoogleResultModel;
import com.talvonix.base.data.model.remote.response.GoogleSearchResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.order.RemoteDataSource;
import com.talvonix.base.util2.CommonUtilsKt;
import com.talvonix.base.util2.ObservableSchedulers;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import m.a.a.b.g;

import moxy.InjectViewState;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.c0.d.r_2;
import o.v;

@InjectViewState
public final class SelectAddressOnMapPresenter extends MvpBasePresenter<SelectAddressOnMapView> {

    private GoogleResultModel searchResult;

    public final void saveAddress(final String flat, final String entrance, final String floor, final String comment) {
        i_2.f(flat, "flat");
        i_2.f(entrance, "entrance");
        i_2.f(floor, "floor");
        i_2.f(comment, "comment");


            final Address2 address = new Address2(null, null, null,
                    null, false, null, null, null, null, null, null, null, null, 8191, null);
            address.setEntrance(entrance);
            address.setFloor(floor);
            address.setComment(comment);
            ConfigurationResponse.Cities cities = getPreferenceHelper().getSelectedCity();
            i_2.d(cities);
            address.setCityId(cities.getId());
            address.setFlat(flat);
            GoogleResultModel googleResultModel = searchResult;
            Geometry geometry;
            GeometryLocation location;
            Double lat;
            if (googleResultModel != null && (geometry = googleResultModel.getGeometry()) != null
                    && (location = geometry.getLocation()) != null) {
                lat = location.getLat();
            } else {
                lat = null;
            }
            Geometry geometry1;
            GeometryLocation location1;
            Double lng;
            if (googleResultModel != null && (geometry1 = googleResultModel.getGeometry()) != null
                    && (location1 = geometry1.getLocation()) != null) {
                lng = location1.getLng();
            } else {
                lng = null;
            }
            address.setCoordinates(new Coordinates(lat, lng));

            // Each lookup keeps the last address component whose types contain the wanted type
            final r_2 route = new r_2<>();
            route.b = null;

            if (googleResultModel != null) {
                List<AddressComponent> components = googleResultModel.getAddressComponents();
                if (components != null) {
                    for (AddressComponent addressComponent : components) {
                        List<String> types = addressComponent.getTypes();
                        Collection<String> matches;
                        if (types != null) {
                            matches = new ArrayList<>();
                            for (String type : types) {
                                if (i_2.b(type, "route")) {
                                    matches.add(type);
                                }
                            }
                        } else {
                            matches = null;
                        }
                        Boolean hasType;
                        if (matches != null) {
                            hasType = !matches.isEmpty();
                        } else {
                            hasType = null;
                        }
                        i_2.d(hasType);
                        if (hasType) {
                            route.b = addressComponent.getShortName();
                        }
                    }
                }
            }
            address.setStreet((String) route.b);
            List<AddressComponent> localityComponents;
            String locality;
            if (googleResultModel != null && (localityComponents = googleResultModel.getAddressComponents()) != null) {
                locality = null;
                for (AddressComponent addressComponent : localityComponents) {
                    List<String> types = addressComponent.getTypes();
                    Collection<String> matches;
                    if (types != null) {
                        matches = new ArrayList<>();
                        for (String type : types) {
                            if (i_2.b(type, "locality")) {
                                matches.add(type);
                            }
                        }
                    } else {
                        matches = null;
                    }
                    Boolean hasType;
                    if (matches != null) {
                        hasType = !matches.isEmpty();
                    } else {
                        hasType = null;
                    }
                    i_2.d(hasType);
                    if (hasType) {
                        locality = addressComponent.getShortName();
                    }
                }
            } else {
                locality = null;
            }
            address.setLocality(locality);
            List<AddressComponent> regionComponents;
            String region;
            if (googleResultModel != null && (regionComponents = googleResultModel.getAddressComponents()) != null) {
                region = null;
                for (AddressComponent addressComponent : regionComponents) {
                    List<String> types = addressComponent.getTypes();
                    Collection<String> matches;
                    if (types != null) {
                        matches = new ArrayList<>();
                        for (String type : types) {
                            if (i_2.b(type, "administrative_area_level_1")) {
                                matches.add(type);
                            }
                        }
                    } else {
                        matches = null;
                    }
                    Boolean hasType;
                    if (matches != null) {
                        hasType = !matches.isEmpty();
                    } else {
                        hasType = null;
                    }
                    i_2.d(hasType);
                    if (hasType) {
                        region = addressComponent.getShortName();
                    }
                }
            } else {
                region = null;
            }
            address.setRegion(region);
            final r_2 streetNumber = new r_2<>();
            streetNumber.b = null;

            if (googleResultModel != null) {
                List<AddressComponent> components = googleResultModel.getAddressComponents();
                if (components != null) {
                    for (AddressComponent addressComponent : components) {
                        List<String> types = addressComponent.getTypes();
                        Collection<String> matches;
                        if (types != null) {
                            matches = new ArrayList<>();
                            for (String type : types) {
                                if (i_2.b(type, "street_number")) {
                                    matches.add(type);
                                }
                            }
                        } else {
                            matches = null;
                        }
                        Boolean hasType;
                        if (matches != null) {
                            hasType = !matches.isEmpty();
                        } else {
                            hasType = null;
                        }
                        i_2.d(hasType);
                        if (hasType) {
                            streetNumber.b = addressComponent.getShortName();
                        }
                    }
                }
            }
            address.setBuilding((String) streetNumber.b);
            StreetAddressRequest streetAddressRequest = new StreetAddressRequest(address);

            m.a.a.c.c subscription = getDataManager()
                .newAddress(streetAddressRequest).e(ObservableSchedulers.Companion.ioToMainTransformer()).H(new m.a.a.e.c<UserResponse.Addresses>() {
                    @Override
                    public final void a(UserResponse.Addresses newAddress) {
                        String error = newAddress.getError();
                        String str = null;
                        if (error == null) {
                            UserResponse.DeliveryConditions conditions;
                            String deliveryMessage;
                            if (newAddress != null && (conditions = newAddress.getDeliveryConditions()) != null) {
                                deliveryMessage = conditions.getMessage();
                            } else {
                                deliveryMessage = null;
                            }
                            if (deliveryMessage == null) {
                                // copy of the saved address with the locally entered details filled in
                                UserResponse.Addresses savedAddress = UserResponse.Addresses.copy$default(newAddress, null,
                                        (String) route.b, null, (String) streetNumber.b, null, flat, null, entrance,
                                        floor, comment, null, null, 3157, null);
                                UserResponse userResponse = SelectAddressOnMapPresenter.this.getPreferenceHelper().getUserResponse();
                                if (userResponse != null) {
                                    List<UserResponse.Addresses> addresses = userResponse.getAddresses();
                                    if (addresses != null) {
                                        addresses.add(savedAddress);
                                    }
                                }
                                SelectAddressOnMapPresenter.this.getPreferenceHelper().setUserResponse(userResponse);
                                SelectAddressOnMapPresenter.this.getView().addAddress(savedAddress);
                                return;
                            }
                        }
                        UserResponse.DeliveryConditions conditions;
                        String deliveryMessage;
                        if (newAddress != null && (conditions = newAddress.getDeliveryConditions()) != null) {
                            deliveryMessage = conditions.getMessage();
                        } else {
                            deliveryMessage = null;
                        }
                        if (deliveryMessage != null) {
                            SelectAddressOnMapView view = SelectAddressOnMapPresenter.this.getView();
                            if (newAddress != null) {
                                UserResponse.DeliveryConditions deliveryConditions = newAddress.getDeliveryConditions();
                                if (deliveryConditions != null) {
                                    str = deliveryConditions.getMessage();
                                }
                            }
                            view.showDeliveryConditions(str);
                        } else if (newAddress.getError() != null) {
                            SelectAddressOnMapPresenter.this.getView().showMessage(newAddress.getError());
                        }
                    }
                }, AddressSaveErrorHandler.INSTANCE);
            i_2.e(subscription, "dataManager.newAddress(S\u2026race()\n                })");
            addSubscription(subscription);
        }

    public final void loadPlaceDetails(List<? extends AutocompletePrediction> list) {
        i_2.f(list, "autocompletePredictions");
        final List results = new ArrayList();
        m.a.a.c.c subscription = g.v(list).r(new m.a.a.e.d<AutocompletePrediction, m.a.a.b.h_2<? extends GoogleSearchResponse>>() {
            @Override
            public final m.a.a.b.h_2<? extends GoogleSearchResponse> apply(AutocompletePrediction it) {
                RemoteDataSource okHttpManager = SelectAddressOnMapPresenter.this.getOkHttpManager();
                i_2.e(it, "it");
                String placeId = it.getPlaceId();
                i_2.e(placeId, "it.placeId");
                return okHttpManager.fetchPlaceDetails(placeId).A(new m.a.a.e.d() {
                    public final GoogleSearchResponse collect(GoogleSearchResponse cityResponse) {
                        final class ResultCollector extends j_2 implements l_2<GoogleResultModel, v> {
                            @Override
                            public Object d(Object p1) {
                                addResult((GoogleResultModel) p1);
                                return v.a;
                            }

                            public final void addResult(GoogleResultModel it) {
                                i_2.f(it, "it");
                                results.add(it);
                            }

                            ResultCollector() {
                                super(1);
                            }
                        }
                        CommonUtilsKt.ifNotNull(cityResponse != null ? cityResponse.getResult() : null, new ResultCollector());
                        return cityResponse;
                    }

                    @Override
                    public Object apply(Object obj) {
                        return collect((GoogleSearchResponse) obj);
                    }
                });
            }
        }).M().d().e(ObservableSchedulers.Companion.ioToMainTransformer()).H(new m.a.a.e.c<List<GoogleSearchResponse>>() {
            @Override
            public final void a(List<GoogleSearchResponse> responses) {
                SelectAddressOnMapPresenter.this.getView().showPredictions(results);
            }
        }, PredictionErrorHandler.INSTANCE);
        i_2.e(subscription, "Observable.fromIterable(\u2026race()\n                })");
        addSubscription(subscription);
    }

    public final void searchLocation(LatLng cord) {

        // bounds are "southWest.lat,southWest.lng|northEast.lat,northEast.lng"
        ConfigurationResponse.Cities city = getPreferenceHelper().getSelectedCity();
        ConfigurationResponse.BoundModel boundModel = city != null ? city.getBounds() : null;
        ConfigurationResponse.BoundCoordModel southWest = boundModel != null ? boundModel.getSouthWest() : null;
        ConfigurationResponse.BoundCoordModel northEast = boundModel != null ? boundModel.getNorthEast() : null;

        String bounds = new StringBuilder()
                .append(southWest != null ? southWest.getLat() : null)
                .append(',')
                .append(southWest != null ? southWest.getLng() : null)

                .append('|')
                .append(northEast != null ? northEast.getLat() : null)
                .append(',')
                .append(northEast != null ? northEast.getLng() : null)
                .toString();

        m.a.a.c.c subscription = RemoteDataSource.searchAddress$default(getOkHttpManager(), null,
                new StringBuilder().append(cord != null ? Double.valueOf(cord.latitude) : null).append(',')
                        .append(cord != null ? Double.valueOf(cord.longitude) : null)
                        .toString(), bounds, 1, null)
                .e(ObservableSchedulers.Companion.ioToMainTransformer()).H(new m.a.a.e.c<GoogleSearchResponse>() {
                    @Override
                    public final void a(GoogleSearchResponse googleSearchResponse) {
                        SelectAddressOnMapView view = SelectAddressOnMapPresenter.this.getView();
                        Boolean b = null;
                        view.showSearchResults(googleSearchResponse != null ? googleSearchResponse.getResults() : null);
                        if (googleSearchResponse != null) {
                            Collection results = googleSearchResponse.getResults();
                            if (results != null) {
                                b = !results.isEmpty();
                            }
                        }
                        i_2.d(b);
                        if (b) {
                            SelectAddressOnMapPresenter.this.setSearchResult(o.x.j_2.v(googleSearchResponse.getResults()));
                        }
                    }
                }, SearchErrorHandler.INSTANCE);
        i_2.e(subscription, "okhttpManager.searchAddr\u2026race()\n                })");
        addSubscription(subscription);
    }

    public final void setSearchResult(GoogleResultModel googleResultModel) {
            this.searchResult = googleResultModel;
        }
    }
