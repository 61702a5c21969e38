/*
 * Presenter for the pickup order screen. loadOrder finds the active order with the given id and
 * shows it or an empty state. confirmPickup sends a pickup-ready request for the stored orderId
 * and tells the view when it succeeds. setOrderId must run before confirmPickup, because the
 * request reads the field and not the loaded order. The order subscription is disposed in
 * onDestroy, while the pickup subscription is handed to the base presenter through
 * addSubscription.
 */
package com.talvonix.base.ui.order.details.pickup;

import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import moxy.InjectViewState;

@InjectViewState
public final class PickupOrderDetailsPresenter
    extends MvpBasePresenter<PickupOrderDetailsView> {
    private Disposable orderDisposable;

    private Disposable pickupDisposable;

    /**
     * Defaults to 0 until setOrderId is called, and loadOrder does not set it.
     */
    private int orderId;

    public final void loadOrder(final int id) {
        this.orderDisposable = getDataManager().getActiveOrders().map(new PickupOrderIdMapper(id)).compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<ActiveOrderResponse>() {
            @Override
            public final void accept(ActiveOrderResponse it) {
                // An id of 0 marks the blank response the mapper returns when no order matched.
                if (it.getId() == 0) {
                    getView().showEmptyOrder();
                } else {
                    getView().showOrder(it);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                getView().showMessage(it.getMessage());
                it.printStackTrace();
            }
        });
    }

    public final void confirmPickup() {
        Disposable disposable = getDataManager().orderPickupReady(orderId).compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                getView().showPickupConfirmed();
            }
        }, ErrorLogger.instance);
        addSubscription(disposable);
    }

    public final int getOrderId() {
        return orderId;
    }

    public final void setOrderId(int id) {
        orderId = id;
    }

    @Override
    public void onDestroy() {
        Disposable disposable = pickupDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = orderDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
