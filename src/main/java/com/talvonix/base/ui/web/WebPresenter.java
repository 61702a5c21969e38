/*
 * Fetches a page's HTML with the injected OkHttpClient off the main thread and passes either the
 * HTML or the failure message to the view. The client field has to be injected before loadPage
 * runs.
 */
package com.talvonix.base.ui.web;

import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@InjectViewState
public final class WebPresenter extends MvpBasePresenter<WebView> {
    public OkHttpClient client;

    /**
     * Reading the client before injection throws UninitializedPropertyAccessException naming the
     * field, as a Kotlin lateinit property would.
     */
    public final OkHttpClient getClient() {
        OkHttpClient client = this.client;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
        }
        return client;
    }

    /** Loads the page through the app's client (api key and User-Agent added), then shows it. */
    public final void loadPage(final String url) {
        Disposable disposable = Observable.fromCallable(() -> {
                    Request request = new Request.Builder().url(url).build();
                    // try-with-resources closes the response whether or not reading the body
                    // succeeds. Any status that has a body is returned as the page.
                    try (Response response = getClient().newCall(request).execute()) {
                        ResponseBody body = response.body();
                        // A response with no body becomes an empty string, which shows a blank
                        // page.
                        return body != null ? body.string() : "";
                    }
                })
                .compose(ObservableSchedulers.<String>ioToMainTransformer())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String html) {
                        getView().showPage(url, html);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // Network and I/O exceptions thrown inside fromCallable arrive here rather
                        // than crashing the app.
                        getView().showLoadError(throwable.getMessage());
                    }
                });
        addSubscription(disposable);
    }
}
