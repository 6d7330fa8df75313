// Stand-in for Firebase Messaging's service base (not served). The app's messaging service
// extends it and is started with an intent: action com.google.firebase.MESSAGING_EVENT carries a
// push message in its extras (see RemoteMessage) and goes to onMessageReceived; action
// com.google.firebase.messaging.NEW_TOKEN carries the installation's token (extra "token") and
// goes to onNewToken. Each intent is handled on the thread that starts the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (FirebaseMessaging.ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra(FirebaseMessaging.EXTRA_TOKEN));
            } else if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    // Messages are not sent upstream here, so no send error is ever reported.
    public void onSendError(String messageId, Exception exception) {
    }
}
