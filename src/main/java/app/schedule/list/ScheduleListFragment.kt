package app.schedule.list

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.ui2.FilterSelector
import app.util.unwrap
import com.allevan.interfacekit.filtering.FilterInfo
import com.allevan.interfacekit.filtering.FilteringHandler
import app.schedule.datepicker.DatePickerViewData
import app.util.get
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.event.scheduleItem.ui.timeline.ScheduleTimelineView
import com.allevan.event.scheduleItem.viewmodel.SelectedView
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import items.Identifiable
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import localization.LocalizationService2
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository
import timezone.TimeZoneSource

/**
 * The schedule ("Event.Schedule"): the date picker of the event's days over the list of the
 * schedule items of the selected day (their time slot, title and stage, in order of start), or,
 * when the params select the timeline, their timeline with its cursor moved every minute; the
 * items are those that the screen's filtering lets through on their tags, with a button per filter
 * that opens its selector. A tap on an item opens its detail;
 * with favourites editing, each item has the add or remove button of the user's schedule.
 */
class ScheduleListFragment() : Fragment() {
    constructor(data: ScheduleLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(ScheduleLayoutData.serializer(), data)) }
    }

    val data: ScheduleLayoutData
        get() = Json.decodeFromString(ScheduleLayoutData.serializer(), requireArguments().getString(DATA)!!)

    private val repository get() = ServiceLocator.container.get<ScheduleRepository>()

    @Suppress("UNCHECKED_CAST")
    private val mySchedule get() = ServiceLocator.container.get<MyScheduleFilter<*>>(ScheduleItemBindings.MY_SCHEDULE) as MyScheduleFilter<Long>

    private val zone get() = ServiceLocator.container.get<TimeZoneSource>().zoneId

    /** The day the user picked; until then, the first day of the event from today on. */
    private val selectedDay = MutableStateFlow<LocalDate?>(null)

    /** The screen's filtering, as the filter bar's selectors change it. */
    private val filtering by lazy {
        data.filtering?.let { info ->
            unwrap(ServiceLocator.container.resolve(FilteringHandler::class, Unit, BindingParams(FilteringHandler.Mode.DEFAULT, mapOf(FilteringHandler.Mode.DEFAULT to info)))) as FilteringHandler
        }
    }

    private lateinit var datePicker: LinearLayout
    private lateinit var list: LinearLayout
    private lateinit var timeline: ScheduleTimelineView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        data.title?.let { title -> root.addView(TextView(context).apply { text = localized(title); textSize = 20f; setPadding(24, 24, 24, 8) }) }
        datePicker = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        root.addView(HorizontalScrollView(context).apply { addView(datePicker) })
        root.addView(filterBar(context))
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        timeline = ScheduleTimelineView(context)
        val shown = if (data.selectedView == SelectedView.Timeline) HorizontalScrollView(context).apply { addView(timeline) } else list
        root.addView(ScrollView(context).apply { addView(shown) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val items = (filtering?.predicateFlow() ?: flowOf(null))
            .flatMapLatest { predicate -> flow { emit(repository.items(predicate).map { it.id }) } }
            .flatMapLatest { ids -> repository.getTimedScheduleItems(ids) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                combine(items, selectedDay, mySchedule.observe()) { all, day, kept -> Triple(all, day, kept) }
                    .collect { (all, day, kept) -> show(all, day, kept) }
            }
        }
        if (data.selectedView == SelectedView.Timeline) {
            viewLifecycleOwner.lifecycleScope.launch {
                while (true) {
                    delay(60_000)
                    timeline.updateCursor(ZonedDateTime.now(zone))
                }
            }
        }
    }

    /** A button per filter of the screen's filtering, in their order, opening the filter's selector. */
    private fun filterBar(context: Context): View {
        val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val handler = filtering ?: return bar
        data.filtering!!.filters.entries.sortedBy { (it.value as FilterInfo.CheckBox).index }.forEach { (key, filter) ->
            bar.addView(Button(context).apply {
                text = localized((filter as FilterInfo.CheckBox).label)
                setOnClickListener { FilterSelector(requireContext(), handler).apply { ids = listOf(key) }.show() }
            })
        }
        return HorizontalScrollView(context).apply { addView(bar) }
    }

    private fun show(items: List<TimedScheduleItem>, picked: LocalDate?, kept: Set<Long>) {
        val days = items.map { it.timeSlot.dayOfEvent.withZoneSameInstant(zone).toLocalDate() }.distinct().sorted()
        val today = LocalDate.now(zone)
        val day = picked ?: days.firstOrNull { !it.isBefore(today) } ?: days.firstOrNull()
        showDatePicker(days.map { viewData(it) }, day)

        list.removeAllViews()
        val ofDay = items.filter { it.timeSlot.dayOfEvent.withZoneSameInstant(zone).toLocalDate() == day }.sortedBy { it.timeSlot }
        if (data.selectedView == SelectedView.Timeline) {
            timeline.bind(ofDay, zone, ::localized) { openDetail(it.scheduleItem.id) }
        } else {
            ofDay.forEach { list.addView(row(it, it.scheduleItem.id in kept)) }
        }
    }

    private fun viewData(day: LocalDate): DatePickerViewData {
        val date = day.atStartOfDay(zone)
        return DatePickerViewData(
            DateTimeFormatter.ofPattern("EEE", Locale.getDefault()).format(date),
            day.dayOfMonth.toString(),
            DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).format(date),
            date,
        )
    }

    /** One button per day; the selected day's is checked (shown selected). */
    private fun showDatePicker(dates: List<DatePickerViewData>, selected: LocalDate?) {
        datePicker.removeAllViews()
        datePicker.visibility = if (dates.isEmpty()) View.GONE else View.VISIBLE
        // An event of one day shows its full date, with nothing to pick.
        dates.singleOrNull()?.let { date ->
            datePicker.addView(TextView(requireContext()).apply { text = date.contentDescription; setPadding(24, 8, 24, 8) })
            return
        }
        dates.forEach { date ->
            datePicker.addView(LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(24, 8, 24, 8)
                addView(TextView(context).apply { text = date.topLine })
                addView(TextView(context).apply { text = date.bottomLine; textSize = 18f })
                contentDescription = date.contentDescription
                isSelected = date.fullDate.toLocalDate() == selected
                if (isSelected) setBackgroundColor(0x22000000)
                setOnClickListener { selectedDay.value = date.fullDate.toLocalDate() }
            })
        }
    }

    private fun row(item: TimedScheduleItem, inMySchedule: Boolean): View {
        val context = requireContext()
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; setPadding(24, 16, 24, 16) }
        val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        texts.addView(TextView(context).apply { text = timeOf(item) })
        texts.addView(TextView(context).apply { text = localized(item.scheduleItem.title); textSize = 16f })
        item.stage?.let { stage -> texts.addView(TextView(context).apply { text = localized(stage.name) }) }
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        data.favoritesEditing?.let { editing ->
            val icon = if (inMySchedule) editing.remove else editing.add
            row.addView(Button(context).apply {
                text = localized(icon.accessibilityLabel)
                contentDescription = text
                setOnClickListener {
                    val kept = object : Identifiable { override val itemId: Any = item.scheduleItem.id }
                    if (inMySchedule) mySchedule.remove(kept) else mySchedule.add(kept)
                }
            })
        }
        row.setOnClickListener { openDetail(item.scheduleItem.id) }
        return row
    }

    private fun timeOf(item: TimedScheduleItem): String {
        val format = DateTimeFormatter.ofPattern("HH:mm")
        val start = item.timeSlot.startDate?.withZoneSameInstant(zone)?.let(format::format) ?: return ""
        val end = item.timeSlot.endDate?.withZoneSameInstant(zone)?.let(format::format)
        return if (end == null) start else "$start – $end"
    }

    private fun openDetail(id: Long) {
        val route = Route.Push(FeatureInfo(FeatureKey("Event.ScheduleItemDetail", 1), JsonObject(mapOf("id" to JsonPrimitive(id)))))
        ServiceLocator.container.get<RouteNavigator>().navigate(route, this)
    }

    private fun localized(key: String): String = ServiceLocator.container.get<LocalizationService2>().localize(key) ?: key

    companion object {
        private const val DATA = "scheduleLayoutData"
    }
}
