/*
 * View contract for the phone entry screen, adding a screen switch and a configuration callback to
 * BaseView.
 */
package com.talvonix.base.ui.login.phone;

import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface PhoneView extends BaseView {

    /**
     * Runs once and is not replayed to a reattached view.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showVerificationScreen();
    void showConfiguration(ConfigurationResponse config);
}
