/*
 * Sends the entered phone number to the data manager and turns the reply into view calls: the
 * verification screen when a code was sent, or a message when the reply carries an error. Each
 * request carries a fresh random guid and a SHA-1 key built from it.
 */
package com.talvonix.base.ui.login.phone;

import com.talvonix.base.data.model.remote.response.CheckPhoneResponse;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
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
public final class PhonePresenter extends MvpBasePresenter<PhoneView> {

    public void checkPhoneNumber(String phone) {
        String guid = UUID.randomUUID().toString();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The key concatenates user agent, guid, phone and the current date formatted yyyy-MM-dd,
        // then hashes them with sha1; the same guid is sent next to it.
        String key = CommonUtilsKt.sha1(CommonUtilsKt.getUserAgent() + guid + phone + date);
        // Stays null when there is no configuration or no common settings.
        Boolean callInsteadSms = null;
        ConfigurationResponse config = getPreferenceHelper().getConfiguration();
        if(config != null && config.getCommonSettings() != null) {
            callInsteadSms = config.getCommonSettings().isCallInsteadSms();
        }
        Disposable subscription = getDataManager()
                .checkPhoneNumber(phone, key, guid, callInsteadSms)
                .compose(ObservableSchedulers.INSTANCE.<CheckPhoneResponse>ioToMainTransformer())
                .subscribe(v -> {
                    getView().showProgress(false);
                    // A reply with no error and isSent false changes nothing but the progress
                    // indicator.
                    if (v.getError() == null) {
                        if (v.isSent()) {
                            getView().showVerificationScreen();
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

    public void showConfiguration() {
        getView().showConfiguration(getPreferenceHelper().getConfiguration());
    }
}
