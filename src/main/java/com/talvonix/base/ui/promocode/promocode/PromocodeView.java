/*
 * Callbacks that PromocodePresenter calls on the promocode screen: the selected promocode or the
 * input field, errors, the available list, social networks, bucket refreshes and the applied
 * price.
 */
package com.talvonix.base.ui.promocode.promocode;

import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.base.view.BaseView;

import java.util.List;

public interface PromocodeView extends BaseView {
    void showPromocodeInput();

    /**
     * True when no current user is stored, as loadPromocodes computes it.
     */
    void setEmptyState(boolean notAuthorized);

    void onPromocodeApplied(float price);

    void showError(String message);

    void showPromocode(Positions positions);

    void showPromocodes(List<Positions> list);

    /**
     * Receives null when social networks are absent or disabled.
     */
    void showSocialNetwork(ConfigurationResponse.SocialNetwork socialNetwork);

    void updateBucket();
}
