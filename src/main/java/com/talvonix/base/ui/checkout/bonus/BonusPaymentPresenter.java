package com.talvonix.base.ui.checkout.bonus;

import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import moxy.InjectViewState;

import o.c0.d.i_2;

@InjectViewState
public final class BonusPaymentPresenter extends MvpBasePresenter<BonusPaymentView> {

    public final void loadUserInfo() {
        boolean isEmpty = getPreferenceHelper().getApiToken().length() == 0;
        if (!isEmpty) {
            m.a.a.c.c subscribe = getDataManager().getUserInfo()
                    .e(ObservableSchedulers.INSTANCE.ioToMainTransformer())
                    .H(new m.a.a.e.c<UserResponse>() {
                        @Override
                        public final void a(UserResponse response) {
                            if (response.getError() == null) {
                                getView().showUserInfo(response);
                            } else {
                                getView().showMessage(response.getError());
                            }
                        }

                    }, ErrorLogger.INSTANCE);
            i_2.e(subscribe, "dataManager.getUserInfo(\u2026) }\n                    )");
            addSubscription(subscribe);
        }
    }

}
