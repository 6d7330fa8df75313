// Stand-in for Firebase Messaging's instance (not served): the installation's messaging token.
// The token is made once per installation, kept in the app's preferences, and handed to the
// app's messaging service (the one that takes com.google.firebase.MESSAGING_EVENT) as a new-token
// intent, the way the app learns of a new token.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public final class FirebaseMessaging {
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    static final String EXTRA_TOKEN = "token";
    private static final String PREFERENCES = "com.google.firebase.messaging";

    private static FirebaseMessaging instance;
    private final FirebaseApp app;

    FirebaseMessaging(FirebaseApp app) {
        this.app = app;
        SharedPreferences store = app.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        synchronized (FirebaseMessaging.class) {
            if (store.getString(EXTRA_TOKEN, null) == null) {
                String token = UUID.randomUUID().toString().replace("-", "");
                store.edit().putString(EXTRA_TOKEN, token).commit();
                sendNewToken(token);
            }
        }
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseMessaging(app);
        return instance;
    }

    private void sendNewToken(String token) {
        Context context = app.context;
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(query, 0);
        if (service == null) return;
        context.startService(new Intent(ACTION_NEW_TOKEN)
                .setClassName(context, service.serviceInfo.name)
                .putExtra(EXTRA_TOKEN, token));
    }
}
