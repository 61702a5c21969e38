package com.talvonix.base.ui.checkout.payment;

import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.data.model.remote.response.CardResponse;
import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.data.model.remote.response.PaymentTypesResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import java.util.ArrayList;

import moxy.InjectViewState;

import o.c0.d.i_2;

@InjectViewState
public final class CheckoutPaymentPresenter extends MvpBasePresenter<CheckoutPaymentView> {
    private ArrayList<CardResponse> selectedCards = new ArrayList<>();

    public final ArrayList<CardResponse> getSelectedCards() {
        return this.selectedCards;
    }

    public final void loadPaymentTypes(boolean z) {
        m.a.a.c.c disposable = getDataManager().getPaymentTypes().e(ObservableSchedulers.INSTANCE.ioToMainTransformer()).H(new m.a.a.e.c<PaymentTypesResponse>() {
            @Override
            public final void a(PaymentTypesResponse paymentTypesResponse) {
                CheckoutPaymentView view = getView();
                ArrayList<PaymentType> paymentTypes = paymentTypesResponse.getPaymentTypes();
                i_2.d(paymentTypes);
                view.showPaymentTypes(paymentTypes);
            }
        }, PaymentTypesErrorLogger.instance);
        i_2.e(disposable, "dataManager.getPaymentTy…{ it.printStackTrace() })");
        addSubscription(disposable);
    }

    public final void loadUserCards() {
        m.a.a.c.c disposable = getDataManager().getUserCards().e(ObservableSchedulers.INSTANCE.ioToMainTransformer()).H(new m.a.a.e.c<ArrayList<CardResponse>>() {
            @Override
            public final void a(ArrayList<CardResponse> arrayList) {
                CheckoutPaymentPresenter presenter = CheckoutPaymentPresenter.this;
                i_2.e(arrayList, "it");
                presenter.setSelectedCards(arrayList);
            }
        }, UserCardsErrorLogger.instance);
        i_2.e(disposable, "dataManager.getUserCards…{ it.printStackTrace() })");
        addSubscription(disposable);
    }

    public final void setSelectedCards(ArrayList<CardResponse> arrayList) {
        i_2.f(arrayList, "<set-?>");
        this.selectedCards = arrayList;
    }

    public final void updatePaymentChoice(int i2, Integer num) {
        OrderWrapperRequest orderWrapperRequest = getPreferenceHelper().getOrderWrapper();
        if (orderWrapperRequest != null) {
            OrderRequest order2 = orderWrapperRequest.getOrder();
            if (order2 != null) {
                order2.setPayType(Integer.valueOf(i2));
            }
        }
        if (orderWrapperRequest != null) {
            OrderRequest order3 = orderWrapperRequest.getOrder();
            if (order3 != null) {
                order3.setPayMethod(num);
            }
        }
        getPreferenceHelper().setOrderWrapper(orderWrapperRequest);
    }
}
