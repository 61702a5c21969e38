/*
 * Callbacks the cart presenter uses to drive the cart screen. They cover the item list or empty
 * state, the total, full-total visibility, bonus and discount amounts, gift and selected promo
 * positions, offered additions, alerts, promo errors, the closed dialog, user info and moving on
 * to checkout.
 */
package com.talvonix.base.ui.checkout.bucket;

import com.talvonix.base.data.model.local.OrderDraft;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.ui.base.view.BaseView;

import io.realm.RealmList;

import java.util.List;

public interface BucketView extends BaseView {

    void openOrderCheckout();

    void setFullTotalVisible(boolean visible);

    void showBonus(float bonus);

    void showCartItems(List<OrderDraft> list);

    void showDiscount(float discount);

    void showClosedDialog();

    void showEmptyView();

    void showGiftPosition(GiftPositions giftPositions);

    void showAlertInCart(String message);

    void showSelectedPromo(Positions positions);

    void showAdditions(RealmList<Positions> positions);

    void showPromoError(String message);

    void showTotal(float total);

    void showUserInfo(UserResponse userResponse);

}
