/*
 * Presenter for the cashback screen. updateView pushes the stored user and configuration to the
 * view, and loadTransactions fetches the transaction list from the data manager and passes it to
 * showTransactions.
 */
package com.talvonix.base.ui.cashback;

import com.talvonix.base.data.model.remote.response.TransactionListResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import moxy.InjectViewState;

@InjectViewState
public final class CashbackPresenter extends MvpBasePresenter<CashbackView> {
   public final void updateView() {
      getView().showCashback(getPreferenceHelper().getUser(), getPreferenceHelper().getConfiguration());
   }

   /**
    * Skips the request when no user is stored. Otherwise the result passes through the shared
    * scheduler transformer, errors go to ErrorLogger, and the subscription is registered with
    * addSubscription.
    */
   public final void loadTransactions() {
      if (getPreferenceHelper().getUser() != null) {
         Disposable disposable = getDataManager().getTransactions()
                 .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                 .subscribe(new Consumer<TransactionListResponse>() {
                    @Override
                    public final void accept(TransactionListResponse response) {
                       CashbackPresenter.this.getView().showTransactions(response);
                    }
                 }, ErrorLogger.instance);
         addSubscription(disposable);
      }
   }
}
