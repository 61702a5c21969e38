/*
 * Bonus payment screen contract: adds a user-info callback to the calls inherited from BaseView.
 */
package com.talvonix.base.ui.checkout.bonus;

import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.ui.base.view.BaseView;

public interface BonusPaymentView extends BaseView {

    void showUserInfo(UserResponse userResponse);

}
