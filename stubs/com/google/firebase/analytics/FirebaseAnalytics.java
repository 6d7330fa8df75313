// Stand-in for Firebase Analytics (not served): keeps the events it is given, in order, for the
// application's run (nothing is sent anywhere); getLoggedEvents() reads them back. Events the
// app logs have origin "app"; other parts log through the connector under their own origin.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics implements AnalyticsConnector {
    private static FirebaseAnalytics instance;
    private final Context context;
    private final List<Event> events = new ArrayList<>();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        // A new application (each Robolectric test makes one) gets an instance of its own.
        if (instance == null || instance.context != applicationContext) {
            instance = new FirebaseAnalytics(applicationContext);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        logEvent("app", name, params);
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        Event event = new Event(origin, name, params != null ? new Bundle(params) : new Bundle());
        synchronized (events) {
            events.add(event);
        }
    }

    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;

        Event(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }
}
