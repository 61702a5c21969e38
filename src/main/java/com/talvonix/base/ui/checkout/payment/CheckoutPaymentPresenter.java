/*
 * Loads payment types and the user's saved cards from the data manager through an I/O-to-main
 * transformer, and writes the chosen pay type and method into the stored order. Payment types go
 * straight to the view. Cards are kept in selectedCards, which the activity reads when deciding
 * whether a pay type 2 tap opens the card picker. Each subscription is passed to addSubscription,
 * and its errors go to a consumer that only prints the stack trace.
 */
package com.talvonix.base.ui.checkout.payment;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.data.model.remote.response.CardResponse;
import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.data.model.remote.response.PaymentTypesResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import java.util.ArrayList;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;

@InjectViewState
public final class CheckoutPaymentPresenter extends MvpBasePresenter<CheckoutPaymentView> {
    /**
     * Starts as an empty list, so getSelectedCards never returns null, and a card load replaces it
     * as a whole instead of adding to it.
     */
    private ArrayList<CardResponse> selectedCards = new ArrayList<>();

    public final ArrayList<CardResponse> getSelectedCards() {
        return this.selectedCards;
    }

    public final void loadPaymentTypes(boolean isPickup) {
        Disposable disposable = getDataManager().getPaymentTypes().compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<PaymentTypesResponse>() {
            @Override
            public final void accept(PaymentTypesResponse paymentTypesResponse) {
                CheckoutPaymentView view = getView();
                ArrayList<PaymentType> paymentTypes = paymentTypesResponse.getPaymentTypes();
                // A response whose list is null throws here instead of showing an empty list.
                Intrinsics.checkNotNull(paymentTypes);
                view.showPaymentTypes(paymentTypes);
            }
        }, PaymentTypesErrorLogger.instance);
        Intrinsics.checkNotNullExpressionValue(disposable, "dataManager.getPaymentTy…{ it.printStackTrace() })");
        addSubscription(disposable);
    }

    public final void loadUserCards() {
        Disposable disposable = getDataManager().getUserCards().compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<ArrayList<CardResponse>>() {
            @Override
            public final void accept(ArrayList<CardResponse> arrayList) {
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                // Each emission replaces the stored cards.
                setSelectedCards(arrayList);
            }
        }, UserCardsErrorLogger.instance);
        Intrinsics.checkNotNullExpressionValue(disposable, "dataManager.getUserCards…{ it.printStackTrace() })");
        addSubscription(disposable);
    }

    public final void setSelectedCards(ArrayList<CardResponse> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.selectedCards = arrayList;
    }

    /**
     * Reads the stored order wrapper, sets the pay type and pay method on its order, and writes
     * the wrapper back. A null payMethod clears an earlier one: tapping an entry without a method
     * after one with method 3 leaves the method null. With no stored wrapper, null is written
     * back; with no order inside it, the wrapper is saved unchanged.
     */
    public final void updatePaymentChoice(int payType, Integer payMethod) {
        OrderWrapperRequest orderWrapperRequest = getPreferenceHelper().getOrderWrapper();
        if (orderWrapperRequest != null) {
            OrderRequest order = orderWrapperRequest.getOrder();
            if (order != null) {
                order.setPayType(Integer.valueOf(payType));
            }
        }
        if (orderWrapperRequest != null) {
            OrderRequest order = orderWrapperRequest.getOrder();
            if (order != null) {
                order.setPayMethod(payMethod);
            }
        }
        getPreferenceHelper().setOrderWrapper(orderWrapperRequest);
    }
}
