/*
 * Presenter for picking a delivery address on a map. searchLocation reverse-geocodes a tapped
 * point, passing the selected city's bounds, and stores the first match. loadPlaceDetails turns
 * autocomplete predictions into detail results for the view. saveAddress builds a request from the
 * stored match plus user-entered details. The stored searchResult is the only state shared between
 * calls, so saveAddress uses whatever searchLocation or setSearchResult last put there. Each
 * stream passes through ioToMainTransformer before its callback touches the view. Failures go to
 * static handlers that only print stack traces.
 */
package com.talvonix.base.ui.checkout.map_address;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.collections.CollectionsKt;
import com.talvonix.base.data.model.remote.request.Address;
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

import io.reactivex.rxjava3.core.Observable;

import moxy.InjectViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

@InjectViewState
public final class SelectAddressOnMapPresenter extends MvpBasePresenter<SelectAddressOnMapView> {

    /**
     * Last selected geocoding result; saveAddress reads it for coordinates and address parts,
     * while searchLocation and setSearchResult write it. It is null until one of them runs.
     */
    private GoogleResultModel searchResult;

    /**
     * Builds an Address from the four user-entered strings, the selected city and the stored
     * searchResult, then posts it. On success it appends the address to the cached user and hands
     * it to the view. All four strings must be non-null; empty text is allowed.
     */
    public final void saveAddress(final String flat, final String entrance, final String floor, final String comment) {
        Intrinsics.checkNotNullParameter(flat, "flat");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(floor, "floor");
        Intrinsics.checkNotNullParameter(comment, "comment");


            // Starts from an Address whose fields the setters below fill one by one.
            final Address address = new Address(null, null, null,
                    null, false, null, null, null, null, null, null, null, null, 8191, null);
            address.setEntrance(entrance);
            address.setFloor(floor);
            address.setComment(comment);
            // A selected city is required: with none, checkNotNull throws before any request is
            // made.
            ConfigurationResponse.Cities cities = getPreferenceHelper().getSelectedCity();
            Intrinsics.checkNotNull(cities);
            address.setCityId(cities.getId());
            address.setFlat(flat);
            // Snapshot of searchResult, so every lookup below reads the same result even if the
            // field is replaced meanwhile.
            GoogleResultModel googleResultModel = searchResult;
            Geometry geometry;
            GeometryLocation location;
            Double lat;
            // Latitude and longitude each fall back to null when the result, its geometry or its
            // location is missing, so a missing result sends Coordinates(null, null).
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
            final Ref.ObjectRef route = new Ref.ObjectRef<>();
            route.element = null;

            if (googleResultModel != null) {
                List<AddressComponent> components = googleResultModel.getAddressComponents();
                if (components != null) {
                    for (AddressComponent addressComponent : components) {
                        List<String> types = addressComponent.getTypes();
                        Collection<String> matches;
                        if (types != null) {
                            matches = new ArrayList<>();
                            for (String type : types) {
                                if (Intrinsics.areEqual(type, "route")) {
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
                        // A component with a null types list makes checkNotNull throw, aborting
                        // the save before any request.
                        Intrinsics.checkNotNull(hasType);
                        if (hasType) {
                            route.element = addressComponent.getShortName();
                        }
                    }
                }
            }
            // Example: components [{types [route], short "Main St"}, {types [street_number], short
            // "12"}] set street "Main St" here and building "12" below.
            address.setStreet((String) route.element);
            List<AddressComponent> localityComponents;
            String locality;
            // Unlike route, a missing component list assigns null directly instead of leaving a
            // holder untouched; both end up null.
            if (googleResultModel != null && (localityComponents = googleResultModel.getAddressComponents()) != null) {
                locality = null;
                for (AddressComponent addressComponent : localityComponents) {
                    List<String> types = addressComponent.getTypes();
                    Collection<String> matches;
                    if (types != null) {
                        matches = new ArrayList<>();
                        for (String type : types) {
                            if (Intrinsics.areEqual(type, "locality")) {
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
                    Intrinsics.checkNotNull(hasType);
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
            // Same scan for the first-level administrative area; its short name becomes the
            // region.
            if (googleResultModel != null && (regionComponents = googleResultModel.getAddressComponents()) != null) {
                region = null;
                for (AddressComponent addressComponent : regionComponents) {
                    List<String> types = addressComponent.getTypes();
                    Collection<String> matches;
                    if (types != null) {
                        matches = new ArrayList<>();
                        for (String type : types) {
                            if (Intrinsics.areEqual(type, "administrative_area_level_1")) {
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
                    Intrinsics.checkNotNull(hasType);
                    if (hasType) {
                        region = addressComponent.getShortName();
                    }
                }
            } else {
                region = null;
            }
            address.setRegion(region);
            // Starts null, so the building is null when no street_number component exists.
            final Ref.ObjectRef streetNumber = new Ref.ObjectRef<>();
            streetNumber.element = null;

            if (googleResultModel != null) {
                List<AddressComponent> components = googleResultModel.getAddressComponents();
                if (components != null) {
                    for (AddressComponent addressComponent : components) {
                        List<String> types = addressComponent.getTypes();
                        Collection<String> matches;
                        if (types != null) {
                            matches = new ArrayList<>();
                            for (String type : types) {
                                if (Intrinsics.areEqual(type, "street_number")) {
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
                        Intrinsics.checkNotNull(hasType);
                        if (hasType) {
                            streetNumber.element = addressComponent.getShortName();
                        }
                    }
                }
            }
            address.setBuilding((String) streetNumber.element);
            StreetAddressRequest streetAddressRequest = new StreetAddressRequest(address);

            // The callback below updates the view only after ioToMainTransformer; failures go to
            // AddressSaveErrorHandler, which only logs.
            Disposable subscription = getDataManager()
                .newAddress(streetAddressRequest).compose(ObservableSchedulers.ioToMainTransformer()).subscribe(new Consumer<UserResponse.Addresses>() {
                    @Override
                    public final void accept(UserResponse.Addresses newAddress) {
                        // A save counts as successful only with no error and no
                        // delivery-conditions message; anything else falls through to the checks
                        // after this block.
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
                                UserResponse.Addresses savedAddress = UserResponse.Addresses.copyWithDefaults(newAddress, null,
                                        (String) route.element, null, (String) streetNumber.element, null, flat, null, entrance,
                                        floor, comment, null, null, 3157, null);
                                // The cached user may be null or have no address list; then
                                // nothing is appended, but setUserResponse still runs with that
                                // value.
                                UserResponse userResponse = SelectAddressOnMapPresenter.this.getPreferenceHelper().getUserResponse();
                                if (userResponse != null) {
                                    List<UserResponse.Addresses> addresses = userResponse.getAddresses();
                                    if (addresses != null) {
                                        addresses.add(savedAddress);
                                    }
                                }
                                SelectAddressOnMapPresenter.this.getPreferenceHelper().setUserResponse(userResponse);
                                // The view gets the locally completed copy, not the raw server
                                // response.
                                SelectAddressOnMapPresenter.this.getView().addAddress(savedAddress);
                                // Returning keeps the success case from reaching the message
                                // checks below.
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
                        // A delivery-conditions message takes precedence over an error: when both
                        // are present, only the conditions message is shown.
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
            // checkNotNullExpressionValue throws if subscribe returned null; its text is only a
            // label.
            Intrinsics.checkNotNullExpressionValue(subscription, "dataManager.newAddress(S\u2026race()\n                })");
            addSubscription(subscription);
        }

    /**
     * Fetches details for each prediction's place id and shows every non-null detail result once
     * all fetches finish. flatMap does not keep input order, so results follow completion order.
     * An empty list shows an empty list, and one failed fetch ends the stream with no view update.
     */
    public final void loadPlaceDetails(List<? extends AutocompletePrediction> list) {
        Intrinsics.checkNotNullParameter(list, "autocompletePredictions");
        // Filled from inside each map step and then handed to the view; the list of raw responses
        // that toList collects is not used.
        final List results = new ArrayList();
        Disposable subscription = Observable.fromIterable(list).flatMap(new Function<AutocompletePrediction, ObservableSource<? extends GoogleSearchResponse>>() {
            @Override
            public final ObservableSource<? extends GoogleSearchResponse> apply(AutocompletePrediction it) {
                RemoteDataSource okHttpManager = SelectAddressOnMapPresenter.this.getOkhttpManager();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                String placeId = it.getPlaceId();
                // A prediction without a place id makes this throw inside flatMap, failing the
                // whole stream.
                Intrinsics.checkNotNullExpressionValue(placeId, "it.placeId");
                return okHttpManager.fetchPlaceDetails(placeId).map(new Function() {
                    public final GoogleSearchResponse collect(GoogleSearchResponse cityResponse) {
                        final class ResultCollector extends Lambda<Unit> implements Function1<GoogleResultModel, Unit> {
                            @Override
                            public Unit invoke(GoogleResultModel p1) {
                                addResult(p1);
                                return Unit.INSTANCE;
                            }

                            public final void addResult(GoogleResultModel it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                results.add(it);
                            }

                            ResultCollector() {
                                super(1);
                            }
                        }
                        // Only responses with a non-null result add to results; the response
                        // itself passes on unchanged, so toList still receives one item per
                        // prediction.
                        CommonUtilsKt.ifNotNull(cityResponse != null ? cityResponse.getResult() : null, new ResultCollector());
                        return cityResponse;
                    }

                    @Override
                    public Object apply(Object obj) {
                        return collect((GoogleSearchResponse) obj);
                    }
                });
            }
        }).toList().toObservable().compose(ObservableSchedulers.ioToMainTransformer()).subscribe(new Consumer<List<GoogleSearchResponse>>() {
            @Override
            public final void accept(List<GoogleSearchResponse> responses) {
                // Example: three predictions whose details return results A, null and C show [A,
                // C] in completion order.
                SelectAddressOnMapPresenter.this.getView().showPredictions(results);
            }
        }, PredictionErrorHandler.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(subscription, "Observable.fromIterable(\u2026race()\n                })");
        addSubscription(subscription);
    }

    /**
     * Reverse-geocodes a map point: the coordinates and the selected city's bounds go as text to
     * geocodeAddress. The view gets the full result list, and the first result becomes
     * searchResult for a later saveAddress.
     */
    public final void searchLocation(LatLng cord) {

        // bounds are "southWest.lat,southWest.lng|northEast.lat,northEast.lng"
        ConfigurationResponse.Cities city = getPreferenceHelper().getSelectedCity();
        // A missing city, bounds object or corner makes that part null, and StringBuilder writes a
        // null as the text "null", e.g. "null,null|null,null" with no city.
        ConfigurationResponse.BoundModel boundModel = city != null ? city.getBounds() : null;
        ConfigurationResponse.BoundCoordModel southWest = boundModel != null ? boundModel.getSouthWest() : null;
        ConfigurationResponse.BoundCoordModel northEast = boundModel != null ? boundModel.getNorthEast() : null;

        // Example: southWest (50.2, 30.2) and northEast (50.6, 30.8) give "50.2,30.2|50.6,30.8".
        String bounds = new StringBuilder()
                .append(southWest != null ? southWest.getLat() : null)
                .append(',')
                .append(southWest != null ? southWest.getLng() : null)

                .append('|')
                .append(northEast != null ? northEast.getLat() : null)
                .append(',')
                .append(northEast != null ? northEast.getLng() : null)
                .toString();

        // The point is sent as "lat,lng", e.g. (50.45, 30.52) gives "50.45,30.52"; a null cord
        // gives "null,null".
        Disposable subscription = getOkhttpManager().geocodeAddress(null,
                new StringBuilder().append(cord != null ? Double.valueOf(cord.latitude) : null).append(',')
                        .append(cord != null ? Double.valueOf(cord.longitude) : null)
                        .toString(), bounds)
                .compose(ObservableSchedulers.ioToMainTransformer()).subscribe(new Consumer<GoogleSearchResponse>() {
                    @Override
                    public final void accept(GoogleSearchResponse googleSearchResponse) {
                        SelectAddressOnMapView view = SelectAddressOnMapPresenter.this.getView();
                        Boolean b = null;
                        // The view is updated first, so it sees the results, possibly null, even
                        // when the checks below throw.
                        view.showSearchResults(googleSearchResponse != null ? googleSearchResponse.getResults() : null);
                        if (googleSearchResponse != null) {
                            Collection results = googleSearchResponse.getResults();
                            if (results != null) {
                                b = !results.isEmpty();
                            }
                        }
                        // A null results list leaves b null and checkNotNull throws; RxJava then
                        // passes that to SearchErrorHandler. An empty list leaves searchResult
                        // unchanged.
                        Intrinsics.checkNotNull(b);
                        if (b) {
                            // Only the first result is kept, replacing whatever saveAddress would
                            // otherwise have used.
                            SelectAddressOnMapPresenter.this.setSearchResult(CollectionsKt.first(googleSearchResponse.getResults()));
                        }
                    }
                }, SearchErrorHandler.INSTANCE);
        // Same null check on the returned Disposable before addSubscription keeps it.
        Intrinsics.checkNotNullExpressionValue(subscription, "okhttpManager.searchAddr\u2026race()\n                })");
        addSubscription(subscription);
    }

    /**
     * Replaces the result that saveAddress reads; passing null makes the next save send null
     * coordinates and null address parts.
     */
    public final void setSearchResult(GoogleResultModel googleResultModel) {
            this.searchResult = googleResultModel;
        }
    }
