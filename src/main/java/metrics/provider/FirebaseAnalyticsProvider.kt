package metrics.provider

import android.os.Bundle
import app.analytics.EventName
import app.analytics.EventParameter
import app.tracking.AnalyticsProvider
import app.tracking.Provider

/**
 * Logs each event to Firebase Analytics under the titles its name and parameters have for
 * Firebase; an event or parameter without a title is left out. Firebase follows the app's
 * foreground and background itself.
 */
class FirebaseAnalyticsProvider(private val firebaseProvider: FirebaseProvider) : AnalyticsProvider {
    override fun onForeground() = Unit

    override fun onBackground() = Unit

    override fun logEvent(name: EventName, parameters: Map<EventParameter, String>) {
        val title = name.titleFor(FIREBASE) ?: return
        val bundle = Bundle()
        for ((parameter, value) in parameters) {
            parameter.titleFor(FIREBASE)?.let { bundle.putString(it, value) }
        }
        firebaseProvider.analytics.logEvent(title, bundle)
    }

    companion object {
        /** The provider whose titles Firebase events take. */
        val FIREBASE = Provider("firebase")
    }
}
