// Stand-in for Firebase Messaging's component registrar (not served): a() is the factory of the
// messaging component, made for the app that the component container holds. The qualified
// transport it is given carries delivery metrics, which nothing sends here.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class FirebaseMessagingRegistrar {
    private FirebaseMessagingRegistrar() {
    }

    public static FirebaseMessaging a(Qualified<?> transportFactory, ComponentContainer container) {
        return new FirebaseMessaging(container.get(FirebaseApp.class));
    }
}
