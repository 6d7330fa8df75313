package listing

import app.analytics.EventContributor
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.EventParameters
import app.analytics.keys.AnalyticsKeys
import app.tracking.AnalyticsProvider

/**
 * A tap that adds one of a list's items to the user's ones or removes it, tracked under the list's
 * add or remove event [name] with the screen, the item's id and its name, as the performers' own
 * add and remove events are.
 */
data class FavoriteTapEvent(
    private val name: EventName,
    private val screenName: String,
    private val itemId: String,
    private val itemName: String?,
) : EventContributor {
    override fun contribute(provider: AnalyticsProvider) {
        val companion = EventParameter.Companion
        provider.logEvent(
            name,
            mapOfNotNull(
                AnalyticsKeys.screenName(companion) to screenName,
                EventParameters.data(companion) to itemId,
                EventParameters.itemId(companion) to itemName,
            ),
        )
    }

    private fun mapOfNotNull(vararg pairs: Pair<EventParameter, String?>): Map<EventParameter, String> =
        pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
