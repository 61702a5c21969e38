/*
 * Sends the feedback held in one FeedbackRequest and tells the view when the send succeeds. The
 * request is exposed through getRequest and is sent as it stands when sendFeedback runs. Failures
 * are only printed by ErrorLogger, and the view hears nothing about them.
 */
package com.talvonix.base.ui.feedback;

import com.talvonix.base.data.model.remote.request.FeedbackRequest;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

@InjectViewState
public final class FeedbackPresenter extends MvpBasePresenter<FeedbackView> {
    /**
     * One request object lives as long as the presenter, so a second send reuses whatever fields
     * the first one left set.
     */
    private FeedbackRequest request = new FeedbackRequest();

    public final FeedbackRequest getRequest() {
        return request;
    }

    public final void sendFeedback(boolean withQuery) {
        Disposable disposable = getDataManager().sendFeedback(request, withQuery).compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object result) {
                FeedbackPresenter.this.getView().showSuccess();
            }
        },  ErrorLogger.instance);
        Intrinsics.checkNotNullExpressionValue(disposable, "dataManager.sendFeedback…{ it.printStackTrace() })");
        addSubscription(disposable);
    }

}
