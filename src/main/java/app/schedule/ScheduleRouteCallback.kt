package app.schedule

import androidx.fragment.app.Fragment
import app.di.locator.ServiceLocator
import app.util.get
import com.allevan.event.activity.ActivityDetailFeature
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Routes of the event's lists. */
object ScheduleRouteCallback {
    /**
     * Pushes the detail of the activity [eventId] ("Event.ActivityDetail") from [fragment]; the
     * activity's name [eventTitle] is the detail's analytics item, its screen shows the name itself.
     */
    fun showEventDetail(fragment: Fragment, eventId: Long, eventTitle: String) {
        val params = JsonObject(mapOf("activityId" to JsonPrimitive(eventId)))
        ServiceLocator.container.get<RouteNavigator>()
            .navigate(Route.Push(FeatureInfo(ActivityDetailFeature.ACTIVITY_DETAIL_KEY, params)), fragment)
    }
}
