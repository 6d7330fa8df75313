// Stand-in for Firebase's app object (Firebase is not served): holds the application context
// that the other Firebase stand-ins need. Initializing it starts messaging, as Firebase starts its
// messaging component with the app.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseApp {
    private static FirebaseApp instance;
    public final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // A new application (each Robolectric test makes one) gets an app object of its own.
        if (instance == null || instance.context != applicationContext) {
            instance = new FirebaseApp(applicationContext);
            FirebaseMessaging.getInstance();
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized");
        return instance;
    }
}
