// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (Firebase instance id, removed from FCM, not served here):
// a plain Service that never gets a token-refresh call.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public FirebaseInstanceIdService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
