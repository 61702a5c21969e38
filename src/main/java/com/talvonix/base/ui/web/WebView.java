/*
 * Callbacks of the web presenter: loaded HTML for a URL, or a failure message.
 */
package com.talvonix.base.ui.web;

import com.talvonix.base.ui.base.view.BaseView;

public interface WebView extends BaseView {

    void showPage(String url, String html);

    void showLoadError(String message);
}
