package com.talvonix.base.ui.order.list;

import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import java.util.List;

import moxy.InjectViewState;

@InjectViewState
public final class ActiveOrdersPresenter extends MvpBasePresenter<ActiveOrdersView> {
  private m.a.a.c.c subscription;

  public final void loadActiveOrders() {
    this.subscription = getDataManager().getActiveOrders().e(ObservableSchedulers.INSTANCE.ioToMainTransformer()).H(new m.a.a.e.c<List<ActiveOrderResponse>>() {
      @Override
      public final void a(List<ActiveOrderResponse> list) {
        ActiveOrdersPresenter.this.getView().showOrders(list);
      }
    }, new m.a.a.e.c<Throwable>() {
      @Override
      public final void a(Throwable e) {
        ActiveOrdersPresenter.this.getView().showError(e.getMessage());
        e.printStackTrace();
      }
    });
  }

  public final void reloadOrders() {
    this.subscription = getDataManager().refreshActiveOrders().e(ObservableSchedulers.INSTANCE.ioToMainTransformer()).H(new m.a.a.e.c<List<ActiveOrderResponse>>() {
      @Override
      public final void a(List<ActiveOrderResponse> list) {
        ActiveOrdersPresenter.this.getView().showOrders(list);
      }
    }, new m.a.a.e.c<Throwable>() {
      @Override
      public final void a(Throwable e) {
        ActiveOrdersPresenter.this.getView().showError(e.getMessage());
        e.printStackTrace();
      }
    });
  }

  @Override
  public void onDestroy() {
    m.a.a.c.c disposable = this.subscription;
    if (disposable != null) {
      disposable.d();
    }
    super.onDestroy();
  }
}
