/*
 * Sets the presenter's OkHttpClient field for Dagger member injection.
 */
package com.talvonix.base.ui.web;

import okhttp3.OkHttpClient;

public final class WebPresenterClientInjector {

    public static void injectClient(WebPresenter instance, OkHttpClient client) {
        instance.client = client;
    }
}
