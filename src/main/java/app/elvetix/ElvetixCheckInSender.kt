/*
 * Posts one Elvetix check-in with a bearer token and records a success or failure analytics event
 * tagged with the module id. Both the view model and the deferred command use it, and both read
 * the rethrown exception to decide what to do next.
 */
package app.elvetix

import app.analytics.EventContributor
import app.analytics.EventName
import app.analytics.EventParameter
import app.tracking.AnalyticsProvider
import app.core.CoreServices
import tracking.track as trackEvent
import pelvalia.api.PelvaliaApi

class ElvetixCheckInSender(
    private val jwt: String,
    private val pelvaliaAPI: PelvaliaApi
) {

    suspend fun sendCheckIn(checkInUrl: String, moduleId: String, userId: String) {
        // Joined with no separator after checkInUrl, so that base must end in a slash. For
        // example, "a/checkin/" + "m1" + "/" + "u7" gives "a/checkin/m1/u7".
        val postUrl = "$checkInUrl$moduleId/$userId"

        val authHeader = "Bearer $jwt"

        try {
            pelvaliaAPI.postEmpty(postUrl, authHeader)

            CoreServices.container().trackEvent(
                CheckInSuccessEvent(moduleId)
            )
        } catch (e: Exception) {
            CoreServices.container().trackEvent(
                CheckInFailureEvent(moduleId)
            )
            // The exception is rethrown after tracking, so callers still see the HTTP status or
            // other error.
            throw e
        }
    }

    /**
     * Each event reports the module id as item_id under its own event name.
     */
    private data class CheckInSuccessEvent(private val itemId: String) : EventContributor {
        override fun contribute(provider: AnalyticsProvider) {
            provider.logEvent(EventName("pelvalia/elvetix_checkin_success"), mapOf(
                EventParameter("item_id") to itemId
            ))
        }
    }

    private data class CheckInFailureEvent(private val itemId: String) : EventContributor {
        override fun contribute(provider: AnalyticsProvider) {
            provider.logEvent(EventName("pelvalia/elvetix_checkin_failure"), mapOf(
                EventParameter("item_id") to itemId
            ))
        }
    }
}
