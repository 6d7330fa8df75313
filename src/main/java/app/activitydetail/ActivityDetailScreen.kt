package app.activitydetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.activity.flow.ContentActivityRepository
import app.activity.viewmodel.ActivityDetailViewModel
import app.di.locator.ServiceLocator
import app.schedule.detail.ScheduleItemDetailFeature
import app.util.get
import com.allevan.event.activity.ActivityBindings
import com.allevan.event.activity.ActivityDetailLayoutData
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import details.ActivityDetails
import items.Identifiable
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import localization.LocalizationService2
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository
import timezone.TimeZoneSource

/**
 * The detail of an activity ("Event.ActivityDetail"): the screen's title when the params give
 * one, the activity's name, subtitle, description and tags, then one row per time slot of its
 * schedule items in time order (stage, and a mark when the item is in the user's schedule; a tap
 * opens that item's detail), then the tags of the params that the activity has. With the params'
 * favouritesEditing, a button after the header adds the activity to the user's activities
 * ("MyActivities") or removes it from them, labelled with the icon of what a tap does.
 */
class ActivityDetailScreen() : Fragment() {
    constructor(data: ActivityDetailLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(ActivityDetailLayoutData.serializer(), data)) }
    }

    val data: ActivityDetailLayoutData
        get() = Json.decodeFromString(ActivityDetailLayoutData.serializer(), requireArguments().getString(DATA)!!)

    @Suppress("UNCHECKED_CAST")
    private val model by lazy {
        val container = ServiceLocator.container
        ActivityDetailViewModel(
            container.get<ContentActivityRepository>(), container.get<ScheduleRepository>(), container.get<LocalizationService2>(),
            container.get<MyScheduleFilter<*>>(ScheduleItemBindings.MY_SCHEDULE) as MyScheduleFilter<Long>,
            container.get<MyScheduleFilter<*>>(ActivityBindings.MY_ACTIVITIES) as MyScheduleFilter<Long>,
        )
    }

    private lateinit var content: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        content = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL; setPadding(24, 24, 24, 24) }
        return ScrollView(inflater.context).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val detail = model.getActivity(data.activityId, data.title?.let(::localized) ?: "", data.enabled, data.tags).flowOn(Dispatchers.IO)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                detail.collect { content.removeAllViews(); show(it) }
            }
        }
    }

    private fun show(detail: ActivityDetails<Long>) {
        val context = requireContext()
        fun text(value: CharSequence, size: Float = 15f) =
            TextView(context).apply { text = value; textSize = size }.also(content::addView)
        data.title?.let { text(localized(it), 20f) }
        text(detail.name, 22f)
        detail.subtitle?.let { text(it, 17f) }
        detail.description?.let { text(it) }
        if (detail.tags.isNotEmpty()) text(detail.tags)
        data.favoritesEditing?.let { editing ->
            val kept = model.favorites.contains(detail.id)
            val icon = if (kept) editing.remove else editing.add
            content.addView(Button(context).apply {
                text = localized(icon.accessibilityLabel)
                contentDescription = text
                setOnClickListener {
                    val activity = object : Identifiable { override val itemId: Any = detail.id }
                    if (kept) model.favorites.remove(activity) else model.favorites.add(activity)
                }
            })
        }
        detail.rows.forEach { row ->
            val line = listOfNotNull(timeOf(row), row.stageName, if (row.isInMySchedule) "✓" else null).joinToString("  ·  ")
            text(line).setOnClickListener { openItem(row.id) }
        }
        if (detail.displayTags.isNotEmpty()) text(detail.displayTags.joinToString("  ") { localized(it.name) })
    }

    private fun openItem(id: Long) {
        val route = Route.Push(FeatureInfo(ScheduleItemDetailFeature.FEATURE_KEY, JsonObject(mapOf("id" to JsonPrimitive(id)))))
        ServiceLocator.container.get<RouteNavigator>().navigate(route, this)
    }

    /** The day, then the start and end times, in the program's time zone. */
    private fun timeOf(row: ScheduleItemViewData): String {
        val zone = ServiceLocator.container.get<TimeZoneSource>().zoneId
        val time = DateTimeFormatter.ofPattern("HH:mm")
        val day = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).format(row.timeSlot.dayOfEvent.withZoneSameInstant(zone))
        val start = row.timeSlot.startDate?.withZoneSameInstant(zone)?.let(time::format) ?: return day
        val end = row.timeSlot.endDate?.withZoneSameInstant(zone)?.let(time::format)
        return if (end == null) "$day, $start" else "$day, $start – $end"
    }

    private fun localized(key: String): String = ServiceLocator.container.get<LocalizationService2>().localize(key) ?: key

    companion object {
        private const val DATA = "activityDetailLayoutData"
    }
}
