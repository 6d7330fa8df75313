package event.reminder

import androidx.fragment.app.Fragment
import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.event.reminders.RemindersLayoutData
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import feature.FeatureBase
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * The reminders picker ("Event.Reminders", the feature the event configuration's reminders name
 * as their featureId): the lead times the event offers for the reminders of the user's schedule.
 */
class RemindersFeature : FeatureBase<RemindersFeature.RemindersData>() {
    /** The picker's params: its screen name. */
    @Serializable
    data class RemindersData(val analytics: ScreenNameAnalytics? = null)

    override fun getFeatureKey() = FEATURE_KEY

    override fun decodeParams(params: JsonElement): RemindersData = Json.decodeFromJsonElement(RemindersData.serializer(), params)

    override fun createLayout(params: RemindersData): Fragment =
        RemindersFragment(RemindersLayoutData(RemindersLayoutData.Analytics(params.analytics?.screenName ?: ""), getRedirectionHash(params)))

    override fun getRedirectionHash(params: RemindersData) = RedirectionHash(FEATURE_KEY)

    companion object {
        val FEATURE_KEY = FeatureKey("Event.Reminders", 1)
    }
}
