/*
 * Receives geofence broadcasts carrying the app's geofence action and turns the intent into a
 * GeofencingEvent. It either logs the event's error code or passes the event to a GeofenceHandler
 * on a coroutine scope. The handler and the scope are resolved from the service locator on first
 * use, and intents with any other action or a null action are ignored.
 */
package com.allevan.app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di.binding.BindingParams
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import geofence.GeofenceErrors
import app.di.locator.ServiceLocator
import app.di.container.DefaultContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util.unwrap

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    private val geofenceHandler: GeofenceHandler by lazy {
        unwrap(
            ServiceLocator.container.resolve(GeofenceHandler::class, Unit, BindingParams())
        ) as GeofenceHandler
    }
    private val scope: CoroutineScope by lazy {
        unwrap(
            ServiceLocator.container.resolve(CoroutineScope::class, Unit, BindingParams())
        ) as CoroutineScope
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            "com.allevan.app.ACTION_GEOFENCE_EVENT" -> {
                val event: GeofencingEvent? = intent?.let { GeofencingEvent.fromIntent(it) }
                // A null event ends handling without anything being logged.
                if (event == null) return

                // An error code of -1 means the event carries no error
                if (event.errorCode != -1) {
                    GeofenceErrors.logGeofenceError(
                        (ServiceLocator.container as DefaultContainer).logger,
                        event.errorCode
                    )
                } else {
                    // Dwell counts as an entry, so exit and any other transition value reach the
                    // handler with false.
                    val isEnterTransition = event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                        event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL
                    // The handler runs inside a coroutine on the resolved scope, and that scope's
                    // dispatcher decides where it executes.
                    scope.launch {
                        geofenceHandler.handleGeofenceEvent(
                            event,
                            isEnterTransition
                        )
                    }
                }
            }
        }
    }

    companion object
}
