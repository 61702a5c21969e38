/*
 * Moxy view calls shared by screens: loading dialog, progress dialog and message.
 */
package com.talvonix.base.ui.base.view;

import moxy.MvpView;

public interface BaseView extends MvpView {
    void showLoading(boolean isShow);

    void showMessage(String message);

    void showProgress(boolean show);
}
