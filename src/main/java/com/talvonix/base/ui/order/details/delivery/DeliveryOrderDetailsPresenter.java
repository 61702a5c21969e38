/*
 * Presenter for the delivery order screen. loadOrder fetches the active orders, reduces them to
 * the one with the requested id, and shows either that order or an empty state.
 * loadCourierCoordinates fetches the courier's position for an order and passes it to the view as
 * two doubles. Both streams go through ObservableSchedulers' ioToMainTransformer before
 * subscribing. Each Disposable is kept in a field, and onDestroy disposes every non-null one
 * before the base presenter's teardown.
 */
package com.talvonix.base.ui.order.details.delivery;

import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;
import com.talvonix.base.data.model.remote.response.CourierCoordinates;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import moxy.InjectViewState;

@InjectViewState
public final class DeliveryOrderDetailsPresenter
    extends MvpBasePresenter<DeliveryOrderDetailsView> {
    private Disposable locationDisposable;

    private Disposable orderDisposable;

    private Disposable coordinatesDisposable;

    public final void loadOrder(final int id) {
        // The mapper returns the first order whose id matches, or a blank response when none does.
        this.orderDisposable = getDataManager().getActiveOrders().map(new DeliveryOrderIdMapper(id)).compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<ActiveOrderResponse>() {
            @Override
            public final void accept(ActiveOrderResponse it) {
                // An id of 0 counts as not found and shows the empty state instead of an order.
                if (it.getId() == 0) {
                    getView().showEmptyOrder();
                } else {
                    getView().showOrder(it);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // Stream errors show the throwable's message on the view and also print the stack
                // trace.
                getView().showMessage(it.getMessage());
                it.printStackTrace();
            }
        });
    }

    public final void loadCourierCoordinates(int orderId) {
        this.coordinatesDisposable = getDataManager().getCourierCoordinates(orderId).compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<CourierCoordinates>() {
            @Override
            public final void accept(CourierCoordinates it) {
                // A non-null error field skips all coordinate handling and shows that error text
                // instead.
                if (it.getError() == null) {
                    CharSequence latText;
                    Boolean latEmpty;
                    if (it != null && (latText = it.getLat()) != null) {
                        latEmpty = latText.length() == 0;
                    } else {
                        latEmpty = null;
                    }
                    // Only when both lat and lng are empty strings is the location shown as 0,0.
                    if (latEmpty) {
                        CharSequence lngText = it.getLng();
                        Boolean lngEmpty;
                        if (lngText != null) {
                            lngEmpty = lngText.length() == 0;
                        } else {
                            lngEmpty = null;
                        }
                        if (lngEmpty) {
                            getView().showCourierLocation(0.0d, 0.0d);
                            return;
                        }
                    }
                    DeliveryOrderDetailsView view = getView();
                    String latString = it.getLat();
                    // The strings are parsed as decimal numbers. For example, lat "51.5" and lng
                    // "-0.12" become showCourierLocation(51.5, -0.12).
                    Double latitude = latString != null ? Double.valueOf(Double.parseDouble(latString)) : null;
                    double doubleValue = latitude;
                    String lngString = it.getLng();
                    Double longitude = lngString != null ? Double.valueOf(Double.parseDouble(lngString)) : null;
                    view.showCourierLocation(doubleValue, longitude);
                    return;
                }
                getView().showMessage(it.getError());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // Any stream failure falls back to 0,0 without a message.
                getView().showCourierLocation(0.0d, 0.0d);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Each field may still be null if its load was never started, so every one is checked
        // before it is disposed.
        Disposable disposable = this.locationDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = this.orderDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = this.coordinatesDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
