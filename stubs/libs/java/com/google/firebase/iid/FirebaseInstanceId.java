// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase instance id, not served here).
// deleteInstanceId() forgets the messaging token, so FirebaseMessaging.getToken() then hands out a new one.
package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public void deleteInstanceId() throws IOException {
        FirebaseMessaging.getInstance().deleteToken();
    }
}
