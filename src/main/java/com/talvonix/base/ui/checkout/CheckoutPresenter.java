/*
 * Presenter for the checkout activity. It replaces the stored current order with an empty request
 * and keeps a discount value that callers set and read through its accessors.
 */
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

  /**
   * Kept only in memory on this presenter; it starts at 0.
   */
  private float appliedDiscount;

  public final float getAppliedDiscount() {
    return this.appliedDiscount;
  }

  public final void setAppliedDiscount(float appliedDiscount) {
    this.appliedDiscount = appliedDiscount;
  }
}
