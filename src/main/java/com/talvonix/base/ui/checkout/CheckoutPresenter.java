package com.talvonix.base.ui.checkout;

import com.talvonix.base.ui.base.view.BaseView;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import moxy.InjectViewState;

@InjectViewState
public final class CheckoutPresenter extends MvpBasePresenter<BaseView> {
  public final void resetOrderRequest() {
    getPreferenceHelper().setCurrentOrder(new OrderWrapperRequest());
  }

  private float discountPercent;

  public final float getDiscountPercent() {
    return this.discountPercent;
  }

  public final void setDiscountPercent(float discountPercent) {
    this.discountPercent = discountPercent;
  }
}
