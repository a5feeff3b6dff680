// Stand-in for the Firebase Cloud Messaging service base class (the vendor SDK is not part of this
// program). No messages arrive here, so it is a plain service that accepts no binding.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
