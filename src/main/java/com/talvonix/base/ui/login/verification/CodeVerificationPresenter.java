/*
 * Drives the code entry step for a phone number held in the presenter. requestVerificationCode
 * asks for a code again, verifyCode submits the entered code with the push token, and
 * sendPushToken reports the push token. Each request reads phone and pushToken as they are when it
 * is made, so the setters are called beforehand. Every subscription is handed to addSubscription.
 */
package com.talvonix.base.ui.login.verification;

import com.talvonix.base.data.model.remote.response.CheckPhoneResponse;
import com.talvonix.base.data.model.remote.response.ErrorResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.CommonUtilsKt;
import com.talvonix.base.util2.ObservableSchedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import io.reactivex.rxjava3.disposables.Disposable;

import moxy.InjectViewState;

@InjectViewState
public final class CodeVerificationPresenter extends MvpBasePresenter<CodeVerificationView> {

    /**
     * Starts empty, so a request made before setPhone sends an empty phone number.
     */
    private String phone = "";
    private String pushToken;

    public void requestVerificationCode() {
        String guid = UUID.randomUUID().toString();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Same key scheme as the phone step: sha1 of user agent, guid, phone and the yyyy-MM-dd
        // date.
        String key = CommonUtilsKt.sha1(CommonUtilsKt.getUserAgent() + guid + phone + date);

        // Passes null where the phone step passes the configured call-instead-of-SMS flag.
        Disposable subscription = getDataManager().checkPhoneNumber(phone, key, guid, null)
                .compose(ObservableSchedulers.INSTANCE.<CheckPhoneResponse>ioToMainTransformer())
                .subscribe(v -> {
                    getView().showProgress(false);
                    if (v.getError() == null) {
                        if (v.isSent()) {
                            getView().showCodeSent();
                        }
                    } else {
                        getView().showMessage(v.getError());
                    }
                }, e -> {
                    getView().showProgress(false);
                    e.printStackTrace();
                });
        addSubscription(subscription);
    }

    public void verifyCode(String smsCode)  {
        Disposable subscription = getDataManager()
                .checkSmsCode(phone, smsCode, pushToken)
                .compose(ObservableSchedulers.INSTANCE.<ErrorResponse>ioToMainTransformer())
                .subscribe(v -> {
                    getView().showProgress(false);
                    if(v.getError() == null) {
                        getView().onCodeAccepted();
                    } else {
                        getView().showMessage(v.getError());
                    }
                    // The push token is sent after every reply, whether or not the code was
                    // accepted, but not after a failure.
                    sendPushToken();
                }, e -> {
                    getView().showProgress(false);
                    getView().showCodeError();
                    e.printStackTrace();
                });
        addSubscription(subscription);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void sendPushToken() {
        Disposable subscription = getDataManager()
                .sendPushToken(pushToken)
                .compose(ObservableSchedulers.INSTANCE.<ErrorResponse>ioToMainTransformer())
                .subscribe(
                        NoOpErrorResponseConsumer.instance,
                        StackTraceConsumer.instance
                );
        addSubscription(subscription);
    }
}
