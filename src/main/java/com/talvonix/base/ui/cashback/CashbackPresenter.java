package com.talvonix.base.ui.cashback;

import com.talvonix.base.data.model.remote.response.TransactionListResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import moxy.InjectViewState;

@InjectViewState
public final class CashbackPresenter extends MvpBasePresenter<CashbackView> {
   public final void updateView() {
      getView().showCashback(getPreferenceHelper().getUser(), getPreferenceHelper().getConfiguration());
   }

   public final void loadTransactions() {
      if (getPreferenceHelper().getUser() != null) {
         m.a.a.c.c compositeDisposable = getDataManager().getTransactions()
                 .e(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                 .H(new m.a.a.e.c<TransactionListResponse>() {
                    @Override
                    public final void a(TransactionListResponse response) {
                       CashbackPresenter.this.getView().showTransactions(response);
                    }
                 }, ErrorLogger.instance);
         addSubscription(compositeDisposable);
      }
   }
}
