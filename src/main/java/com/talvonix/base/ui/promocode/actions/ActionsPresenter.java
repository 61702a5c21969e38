package com.talvonix.base.ui.promocode.actions;

import com.talvonix.base.data.model.remote.response.ActionsResponse;
import com.talvonix.base.util2.ObservableSchedulers;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import moxy.InjectViewState;

import o.c0.d.i_2;

@InjectViewState
public final class ActionsPresenter extends MvpBasePresenter<ActionsView> {
   public final void loadActions() {
      m.a.a.c.c subscription = this.getDataManager().getActions().e(ObservableSchedulers.ioToMainTransformer()).H(new m.a.a.e.c<ActionsResponse>() {
         @Override
         public final void a(ActionsResponse response) {
            if(response.getError() == null) {
               ((ActionsView)ActionsPresenter.this.getView()).showActions(response.getActions());
            } else {
               ActionsPresenter.this.getView().showMessage(response.getError());
            }

         }
      }, ErrorPrinter.INSTANCE);
      i_2.e(subscription, "dataManager.getActions()…race()\n                })");
      this.addSubscription(subscription);
   }
}
