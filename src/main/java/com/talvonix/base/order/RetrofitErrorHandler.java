/*
 * Turns Retrofit network failures into reactions on the calling activity and the shared event bus.
 * handleError stores the context as the current view, hides its progress indicator, then routes by
 * error kind and status code. Network errors and 504 responses show the default error, HTTP 403
 * logs the user out, and HTTP 500 or unexpected errors show a generic message. Logout clears the
 * stored token and user, then posts a LogoutEvent.
 */
package com.talvonix.base.order;

import android.content.Context;

import com.talvonix.base.ResourceIds;
import com.talvonix.base.ui.base.view.BaseActivity;
import com.talvonix.base.util.ErrorWrapper;
import com.talvonix.base.util.LogoutEvent;
import com.talvonix.base.util.network.NetworkException;
import com.talvonix.base.util.storage.AppPreferences;
import com.talvonix.base.util2.RxEventBus;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class RetrofitErrorHandler {
    private final AppPreferences preferencesHelper;
    private final RxEventBus rxEventBus;
    /**
     * Replaced on every handleError call. showGenericError and showUnexpectedError skip a null
     * view, while showNetworkError requires one.
     */
    private BaseActivity view;

    public RetrofitErrorHandler(RxEventBus rxEventBus, AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(rxEventBus, "mRxEventBus");
        Intrinsics.checkNotNullParameter(appPreferences, "mPreferencesHelper");
        this.rxEventBus = rxEventBus;
        this.preferencesHelper = appPreferences;
    }

    private final void handleHttpError(NetworkException networkException) {
        Response<?> retrofitResponse = networkException.getResponse();
        // Reached only for HTTP errors, which must carry a response. Codes other than 403 and 500,
        // such as 404, get no reaction.
        Intrinsics.checkNotNull(retrofitResponse);
        int code = retrofitResponse.code();
        if (code == 403) {
            logoutUser();
        } else {
            if (code == 500)
                showGenericError();
        }
    }

    private final void showGenericError() {
        BaseActivity baseActivity = this.view;
        if (baseActivity != null) {
            baseActivity.showMessageRes(ResourceIds.genericError);
        }
    }

    private final void showNetworkError(NetworkException exception) {
        BaseActivity baseActivity = this.view;
        Intrinsics.checkNotNull(baseActivity);
        baseActivity.showDefaultError();
    }

    /**
     * Hands the exception to event bus subscribers, wrapped in an ErrorWrapper, instead of
     * reacting to it here.
     */
    public final void postError(NetworkException response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.rxEventBus.post(new ErrorWrapper(response));
    }

    public final void logoutUser() {
        // Token and user are cleared before the LogoutEvent is posted, so subscribers already find
        // the signed-out state.
        this.preferencesHelper.clearApiToken();
        this.preferencesHelper.clearCurrentUser();
        this.rxEventBus.post(new LogoutEvent());
    }

    public final void showUnexpectedError(NetworkException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        BaseActivity view = this.view;
        if (view != null) {
            view.showMessageRes(ResourceIds.genericError);
        }
    }

    public final void handleError(Context context, NetworkException networkException) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(networkException, "retrofitException");
        // The cast throws ClassCastException when the context is not a BaseActivity.
        this.view = (BaseActivity) context;
        BaseActivity baseActivity = this.view;
        if (baseActivity != null) {
            baseActivity.showProgress(false);
        }
        // Network failures and gateway timeouts (504) share the same error view
        if (networkException.getKind() != NetworkException.ErrorKind.NETWORK) {
            Response<?> response = networkException.getResponse();
            // Trace: an HTTP error with code 504 skips this block and reaches showNetworkError,
            // while 403 or 500 is handled here and returns.
            if (response == null || response.code() != 504) {
                if (networkException.getKind() == NetworkException.ErrorKind.HTTP) {
                    handleHttpError(networkException);
                } else if (networkException.getKind() == NetworkException.ErrorKind.UNEXPECTED) {
                    showUnexpectedError(networkException);
                }
                return;
            }
        }
        showNetworkError(networkException);
    }
}
