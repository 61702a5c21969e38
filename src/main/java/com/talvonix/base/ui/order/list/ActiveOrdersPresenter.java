/*
 * Loads active orders from the data manager on an IO thread and delivers them on the main thread.
 * A list goes to the view's showOrders and a failure goes to showError. loadActiveOrders and
 * reloadOrders run the same request, and each call overwrites the stored subscription. onDestroy
 * disposes only the last stored subscription.
 */
package com.talvonix.base.ui.order.list;

import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import moxy.InjectViewState;

@InjectViewState
public final class ActiveOrdersPresenter extends MvpBasePresenter<ActiveOrdersView> {
  /**
   * Holds the most recent request so onDestroy can cancel it; an earlier request is replaced
   * without being disposed.
   */
  private Disposable subscription;

  public final void loadActiveOrders() {
    this.subscription = getDataManager().getActiveOrders().compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<List<ActiveOrderResponse>>() {
      @Override
      public final void accept(List<ActiveOrderResponse> list) {
        ActiveOrdersPresenter.this.getView().showOrders(list);
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable e) {
        // getMessage may be null, so the view can receive null text; the stack trace is still
        // printed.
        ActiveOrdersPresenter.this.getView().showError(e.getMessage());
        e.printStackTrace();
      }
    });
  }

  /**
   * Called after a details screen returns OK; it repeats the same fetch as loadActiveOrders.
   */
  public final void reloadOrders() {
    this.subscription = getDataManager().getActiveOrders().compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<List<ActiveOrderResponse>>() {
      @Override
      public final void accept(List<ActiveOrderResponse> list) {
        ActiveOrdersPresenter.this.getView().showOrders(list);
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable e) {
        ActiveOrdersPresenter.this.getView().showError(e.getMessage());
        e.printStackTrace();
      }
    });
  }

  @Override
  public void onDestroy() {
    Disposable disposable = this.subscription;
    // Null when no load was ever started.
    if (disposable != null) {
      disposable.dispose();
    }
    super.onDestroy();
  }
}
