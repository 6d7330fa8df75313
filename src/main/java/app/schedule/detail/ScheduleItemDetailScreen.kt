package app.schedule.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsEvent
import app.analytics.EventParameter
import app.di.locator.ServiceLocator
import app.injection.ScreenKey
import app.ui3.ViewBindingsKt
import app.util.get
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailLayoutData
import items.Identifiable
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import localization.LocalizationService2
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository
import timezone.TimeZoneSource
import tracking.track

/**
 * The detail of a schedule item ("Event.ScheduleItemDetail"): the screen's title when the params
 * give one, then the item's image, title, subtitle, time
 * slot, stage, description and the tags of the params that the item has, with the add or remove
 * button of the user's schedule when the params give them. Each time it shows, it is tracked as a
 * "schedule_detail" screen with the item's id and name.
 */
class ScheduleItemDetailScreen() : Fragment() {
    constructor(data: ScheduleItemDetailLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(ScheduleItemDetailLayoutData.serializer(), data)) }
    }

    val data: ScheduleItemDetailLayoutData
        get() = Json.decodeFromString(ScheduleItemDetailLayoutData.serializer(), requireArguments().getString(DATA)!!)

    private val repository get() = ServiceLocator.container.get<ScheduleRepository>()

    @Suppress("UNCHECKED_CAST")
    private val mySchedule get() = ServiceLocator.container.get<MyScheduleFilter<*>>(ScheduleItemBindings.MY_SCHEDULE) as MyScheduleFilter<Long>

    private lateinit var content: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        content = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL; setPadding(24, 24, 24, 24) }
        return ScrollView(inflater.context).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val item = repository.getTimedScheduleItems(listOf(data.id))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                combine(item, mySchedule.observe()) { items, kept -> items.firstOrNull()?.let { it to (it.scheduleItem.id in kept) } }
                    .collect { shown -> content.removeAllViews(); shown?.let { (timed, inMySchedule) -> show(timed, inMySchedule) } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val title = repository.getTimedScheduleItems(listOf(data.id)).first().firstOrNull()?.scheduleItem?.title?.let(::localized)
            val parameters = mutableMapOf(EventParameter("item_id") to data.id.toString())
            if (title != null) parameters[EventParameter("item_name")] = title
            ServiceLocator.container.track(AnalyticsEvent(ScreenKey(data.analytics?.screenName ?: title ?: "", "schedule_detail"), parameters))
        }
    }

    private fun show(timed: TimedScheduleItem, inMySchedule: Boolean) {
        val context = requireContext()
        val item = timed.scheduleItem
        fun text(value: String, size: Float = 15f) = content.addView(TextView(context).apply { text = value; textSize = size })
        data.title?.let { text(localized(it), 20f) }
        item.imageUrls.firstOrNull()?.let { image ->
            content.addView(ImageView(context).apply { ViewBindingsKt.loadImageDefaults(this, image, viewLifecycleOwner.lifecycleScope, null, 44) })
        }
        text(localized(item.title), 22f)
        item.subtitle?.let { text(localized(it), 17f) }
        text(timeOf(timed))
        timed.stage?.let { text(localized(it.name)) }
        item.description?.let { text(localized(it)) }
        val tags = data.tags.filter { it.name in item.tagIds }
        if (tags.isNotEmpty()) text(tags.joinToString("  ") { localized(it.name) })
        data.editingInfo?.let { editing ->
            content.addView(Button(context).apply {
                text = localized((if (inMySchedule) editing.remove else editing.add).accessibilityLabel)
                setOnClickListener {
                    val kept = object : Identifiable { override val itemId: Any = item.id }
                    if (inMySchedule) mySchedule.remove(kept) else mySchedule.add(kept)
                }
            })
        }
    }

    /** The day, then the start and end times, in the program's time zone. */
    private fun timeOf(timed: TimedScheduleItem): String {
        val zone = ServiceLocator.container.get<TimeZoneSource>().zoneId
        val time = DateTimeFormatter.ofPattern("HH:mm")
        val day = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).format(timed.timeSlot.dayOfEvent.withZoneSameInstant(zone))
        val start = timed.timeSlot.startDate?.withZoneSameInstant(zone)?.let(time::format) ?: return day
        val end = timed.timeSlot.endDate?.withZoneSameInstant(zone)?.let(time::format)
        return if (end == null) "$day, $start" else "$day, $start – $end"
    }

    private fun localized(key: String): String = ServiceLocator.container.get<LocalizationService2>().localize(key) ?: key

    companion object {
        private const val DATA = "scheduleItemDetailLayoutData"
    }
}
