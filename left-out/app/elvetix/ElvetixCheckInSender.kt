package app.elvetix

import app.analytics.EventContributor
import app.analytics.EventName
import app.analytics.EventParameters
import app.analytics.itemIdParameter
import app.analytics.provider.AnalyticsProvider
import app.core.CoreServices
import app.tracking.trackEvent
import pelvalia.api.PelvaliaApi
import pelvalia.api.elvetixCheckInFailure
import pelvalia.api.elvetixCheckInSuccess

class ElvetixCheckInSender(
    private val jwt: String,
    private val pelvaliaAPI: PelvaliaApi
) {

    suspend fun sendCheckIn(checkInUrl: String, moduleId: String, userId: String) {
        // The parts are joined with no separator before moduleId, so checkInUrl must end with "/":
        // "base/" + "m1" + "/" + "u7" gives "base/m1/u7".
        val postUrl = "$checkInUrl$moduleId/$userId"

        val authHeader = "Bearer $jwt"

        try {
            pelvaliaAPI.postEmpty(postUrl, authHeader)

            // The success event is tracked only after the post returns without throwing.
            CoreServices.serviceLocator().trackEvent(
                CheckInSuccessEvent(moduleId)
            )
        } catch (e: Exception) {
            CoreServices.serviceLocator().trackEvent(
                CheckInFailureEvent(moduleId)
            )
            // Rethrown after the failure event so callers can still decide, by exception type,
            // whether to drop or retry.
            throw e
        }
    }

    private data class CheckInSuccessEvent(private val itemId: String) : EventContributor {
        override fun logTo(provider: AnalyticsProvider) {
            provider.logEvent(EventName.elvetixCheckInSuccess, mapOf(
                EventParameters.itemIdParameter to itemId
            ))
        }
    }

    private data class CheckInFailureEvent(private val itemId: String) : EventContributor {
        override fun logTo(provider: AnalyticsProvider) {
            provider.logEvent(EventName.elvetixCheckInFailure, mapOf(
                EventParameters.itemIdParameter to itemId
            ))
        }
    }
}
