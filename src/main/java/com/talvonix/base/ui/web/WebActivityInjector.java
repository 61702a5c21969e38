/*
 * Sets the activity's presenter field for Dagger member injection.
 */
package com.talvonix.base.ui.web;

public final class WebActivityInjector {

    public static void injectPresenter(WebActivity instance, WebPresenter presenter) {
        instance.presenter = presenter;
    }
}
