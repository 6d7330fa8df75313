/*
 * Builds the performer detail entirely in code inside a scrolling vertical LinearLayout. It
 * combines three sources into one stream: the performer lookup, the performer's schedule items and
 * the id flow of the MY_PERFORMERS filter. Each emission clears the layout and rebuilds it with
 * show, so adding or removing the performer redraws the button through the filter's flow, not in
 * place. Services come from ServiceLocator's container at the point of use.
 */
package performerdetail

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.performers.AddToMyPerformersAnalytics
import app.analytics.performers.RemoveFromMyPerformersAnalytics
import app.di.locator.ServiceLocator
import app.schedule.data.TimedSchedulePerformerFlow
import app.source.SourceProvider
import app.tags.TagStyles
import app.tags.TagsAdapter
import app.ui3.ViewBindingsKt
import app.util.get
import com.allevan.interfacekit.color.repository.ColorRepository
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.performers.Performer
import com.allevan.event.performers.PerformerBindings
import com.allevan.event.performers.PerformerDetailLayoutData
import app.performers2.PerformerRepository
import items.Identifiable
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import localization.LocalizationService2
import schedule.MyScheduleFilter
import timezone.TimeZoneSource
import tracking.track

/**
 * The detail of a performer ("Event.PerformerDetail"): the screen's title when the params give
 * one, then the performer's image, name, subtitle, description and the tags of the params that
 * the performer has (as pills), the performer's schedule items with their time slots, and the add or remove
 * button of the user's performers when the params give them, each tap tracked as
 * "my_performers/add" or "my_performers/remove" under the screen name (else the performer's name).
 */
class PerformerDetailLayout() : Fragment() {
    /**
     * The data is stored as JSON in the arguments so that recreation with the no-argument
     * constructor keeps it.
     */
    constructor(data: PerformerDetailLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(PerformerDetailLayoutData.serializer(), data)) }
    }

    val data: PerformerDetailLayoutData
        get() = Json.decodeFromString(PerformerDetailLayoutData.serializer(), requireArguments().getString(DATA)!!)

    /**
     * The filter is looked up on every access, and the cast to String ids is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val myPerformers get() = ServiceLocator.container.get<MyScheduleFilter<*>>(PerformerBindings.MY_PERFORMERS) as MyScheduleFilter<String>

    /**
     * Set in onCreateView, so it exists before any show call made from onViewCreated.
     */
    private lateinit var content: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        content = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL; setPadding(24, 24, 24, 24) }
        return ScrollView(inflater.context).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val performer = ServiceLocator.container.get<PerformerRepository>().findById(data.performerId)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits only after all three flows have emitted once, then again on any
                // change with their latest values. The third value is whether the performer's
                // itemId is among the kept ids.
                combine(performer, scheduleOf(data.performerId), myPerformers.observe()) { shown, items, kept -> Triple(shown, items, shown.itemId in kept) }
                    .collect { (shown, items, inMyPerformers) -> content.removeAllViews(); show(shown, items, inMyPerformers) }
            }
        }
    }

    /** The schedule items that name [performerId], read again for each event database. */
    @Suppress("UNCHECKED_CAST")
    private fun scheduleOf(performerId: String): Flow<List<TimedScheduleItem>> =
        flow { (ServiceLocator.container.get<SourceProvider>().getSource() as Flow<EventDatabase>).collect(TimedSchedulePerformerFlow(this, performerId)) }
            .flowOn(Dispatchers.IO)

    private fun show(performer: Performer, items: List<TimedScheduleItem>, inMyPerformers: Boolean) {
        val context = requireContext()
        // A local helper that appends one TextView, 15sp by default. The title uses 20, the name
        // 22 and the subtitle 17.
        fun text(value: String, size: Float = 15f) = content.addView(TextView(context).apply { text = value; textSize = size })
        data.title?.let { text(localized(it), 20f) }
        // Only the first photo is shown, and its content description comes from the params'
        // description.
        performer.photos.firstOrNull()?.let { image ->
            content.addView(ImageView(context).apply { contentDescription = data.description; ViewBindingsKt.loadImageDefaults(this, image, viewLifecycleOwner.lifecycleScope, null, 44) })
        }
        text(localized(performer.name), 22f)
        performer.subtitle?.let { text(localized(it), 17f) }
        performer.description?.let { text(localized(it)) }
        // Only params tags whose name the performer has are kept, in the params' order. For
        // example, params tags A, B, C and performer tags C, A give A then C. With no match, no
        // tag row is added.
        val tags = data.tags.filter { it.name in performer.tags }
        if (tags.isNotEmpty()) content.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = TagsAdapter(TagStyles(ServiceLocator.container.get<ColorRepository>())).apply { submitList(tags) }
        })
        // Each schedule item becomes one line: its localized title, a colon, then timeOf.
        items.forEach { timed -> text("${localized(timed.scheduleItem.title)}: ${timeOf(timed)}") }
        data.editingInfo?.let { editing ->
            content.addView(Button(context).apply {
                // The remove label shows when the performer is already kept, otherwise the add
                // label.
                text = localized((if (inMyPerformers) editing.remove else editing.add).accessibilityLabel)
                setOnClickListener {
                    // The filter takes an Identifiable, so the performer's id is wrapped in an
                    // anonymous one.
                    val kept = object : Identifiable { override val itemId: Any = performer.itemId }
                    // Analytics use the params' screen name, else the performer's name.
                    val screenName = data.analytics?.screenName ?: performer.name
                    // The branch uses the state captured when the view was built. The change makes
                    // the filter's flow emit, which rebuilds the whole view with the opposite
                    // state.
                    if (inMyPerformers) {
                        myPerformers.remove(kept)
                        ServiceLocator.container.track(RemoveFromMyPerformersAnalytics(screenName, performer.itemId, performer.name))
                    } else {
                        myPerformers.add(kept)
                        ServiceLocator.container.track(AddToMyPerformersAnalytics(screenName, performer.itemId, performer.name))
                    }
                }
            })
        }
    }

    /** The day, then the start time, in the program's time zone. */
    private fun timeOf(timed: TimedScheduleItem): String {
        val zone = ServiceLocator.container.get<TimeZoneSource>().zoneId
        val day = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).format(timed.timeSlot.dayOfEvent.withZoneSameInstant(zone))
        // With no start date only the FULL localized day is returned. Otherwise the day and a
        // 24-hour HH:mm start are joined by a comma, both converted to the zone first.
        val start = timed.timeSlot.startDate?.withZoneSameInstant(zone)?.let(DateTimeFormatter.ofPattern("HH:mm")::format) ?: return day
        return "$day, $start"
    }

    /**
     * When no localization exists, the key itself is shown.
     */
    private fun localized(key: String): String = ServiceLocator.container.get<LocalizationService2>().localize(key) ?: key

    companion object {
        private const val DATA = "performerDetailLayoutData"
    }
}
