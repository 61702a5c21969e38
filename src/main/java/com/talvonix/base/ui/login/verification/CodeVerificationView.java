/*
 * Callbacks for the code entry step: code accepted, code sent, code rejected.
 */
package com.talvonix.base.ui.login.verification;

import com.talvonix.base.ui.base.view.BaseView;

public interface CodeVerificationView extends BaseView {

    void onCodeAccepted();
    void showCodeSent();
    void showCodeError();
}
