/*
 * Loads the signed-in user's details for the bonus payment screen and sends the result to the
 * view. loadUserInfo does nothing when no API token is stored. Otherwise it requests user info,
 * moves the stream through the ObservableSchedulers transformer, and shows either the user or the
 * response's error text. Stream failures go to ErrorLogger, and the subscription is handed to the
 * base presenter.
 */
package com.talvonix.base.ui.checkout.bonus;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;

@InjectViewState
public final class BonusPaymentPresenter extends MvpBasePresenter<BonusPaymentView> {

    public final void loadUserInfo() {
        // An empty token counts as signed out, so no request is sent and the view gets no callback
        // at all.
        boolean isEmpty = getPreferenceHelper().getApiToken().length() == 0;
        if (!isEmpty) {
            Disposable subscribe = getDataManager().getUserInfo()
                    .compose(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                    .subscribe(new Consumer<UserResponse>() {
                        @Override
                        public final void accept(UserResponse response) {
                            // A null error field means success. Any non-null error string is shown
                            // as a message instead of the user info.
                            if (response.getError() == null) {
                                getView().showUserInfo(response);
                            } else {
                                getView().showMessage(response.getError());
                            }
                        }

                    }, ErrorLogger.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(subscribe, "dataManager.getUserInfo(\u2026) }\n                    )");
            // Hands the disposable to the base presenter rather than keeping a local reference.
            addSubscription(subscribe);
        }
    }

}
