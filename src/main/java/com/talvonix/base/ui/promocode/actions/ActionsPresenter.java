/*
 * Loads the action list through the data manager and hands it to the view. The request runs
 * through ioToMainTransformer, and the resulting subscription is registered with addSubscription.
 * A response carrying an error shows that message instead of the list. Stream failures go to
 * ErrorPrinter, which only prints the stack trace, so the view is not told.
 */
package com.talvonix.base.ui.promocode.actions;

import com.talvonix.base.data.model.remote.response.ActionsResponse;
import com.talvonix.base.util2.ObservableSchedulers;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;

@InjectViewState
public final class ActionsPresenter extends MvpBasePresenter<ActionsView> {
   public final void loadActions() {
      io.reactivex.rxjava3.disposables.Disposable subscription = this.getDataManager().getActions().compose(ObservableSchedulers.ioToMainTransformer()).subscribe(new io.reactivex.rxjava3.functions.Consumer<ActionsResponse>() {
         @Override
         public final void accept(ActionsResponse response) {
            // The error field takes precedence: a response with both an error and actions shows
            // only the message.
            if(response.getError() == null) {
               ActionsPresenter.this.getView().showActions(response.getActions());
            } else {
               ActionsPresenter.this.getView().showMessage(response.getError());
            }

         }
      }, ErrorPrinter.INSTANCE);
      Intrinsics.checkNotNullExpressionValue(subscription, "dataManager.getActions()…race()\n                })");
      // Registered with the base presenter, which keeps the subscription alongside its others.
      this.addSubscription(subscription);
   }
}
