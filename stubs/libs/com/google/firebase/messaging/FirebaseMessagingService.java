// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the served firebase-messaging AARs are AndroidX
// builds that need Google Play services and a Firebase project; no push server here). Called members only: a message
// is delivered by starting the service with the message's fields as intent extras (RemoteMessage reads them); it is
// handed to onMessageReceived on the main thread, then the service stops.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // Called on the main thread here; the library calls onMessageReceived on a background
            // thread.
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
