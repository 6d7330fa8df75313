package app.detailitem

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.di.locator.ServiceLocator
import app.extensions.localized
import app.localization.localizer
import app.ui.detail.DetailFragment
import app.util.get
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.event.timeSlot.TimeSlot
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timezone.TimeZoneSource

/**
 * The detail of the item [itemId] on the screen [screenName]: when it takes place, on which stage,
 * whether the user keeps it in their schedule, and whether the screen shows its title above it.
 */
data class DetailItem(
    val itemId: Long,
    val screenName: String,
    val timeSlot: TimeSlot,
    val stageName: String?,
    val isInMySchedule: Boolean,
    val showHeader: Boolean,
)

/** The view a detail screen shows its item's detail in. */
class DetailItemView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }
}

/**
 * Shows [item] here: the day with its start and end times in the program's time zone, then the
 * stage; the screen's [title] at the top of [fragment] when the item asks for its header; and, when
 * the screen gives its labels ([editing]), the button that adds the item to the user's schedule or
 * takes it out, which hands the change to the fragment's view model on [scope].
 */
fun DetailItemView.bindDetailItem(
    item: DetailItem,
    fragment: DetailFragment<*>,
    scope: CoroutineScope,
    editing: MyScheduleEditingInfo?,
    title: String?,
) {
    val strings = ServiceLocator.container.localizer()
    removeAllViews()
    contentDescription = item.screenName
    fragment.binding.heading.removeAllViews()
    if (item.showHeader && title != null) fragment.binding.heading.addView(text(strings.localized(title), 20f))
    addView(text(timeOf(item.timeSlot)))
    item.stageName?.let { addView(text(it)) }
    fragment.binding.actions.removeAllViews()
    editing?.let {
        val icon = if (item.isInMySchedule) it.remove else it.add
        fragment.binding.actions.addView(Button(context).apply {
            text = strings.localized(icon.accessibilityLabel)
            setOnClickListener { scope.launch { fragment.viewModel.setKept(item.itemId, !item.isInMySchedule) } }
        })
    }
}

private fun DetailItemView.text(value: String, size: Float = 15f) = TextView(context).apply { text = value; textSize = size }

/** The day, then the start and end times, in the program's time zone. */
private fun timeOf(timeSlot: TimeSlot): String {
    val zone = ServiceLocator.container.get<TimeZoneSource>().zoneId
    val time = DateTimeFormatter.ofPattern("HH:mm")
    val day = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).format(timeSlot.dayOfEvent.withZoneSameInstant(zone))
    val start = timeSlot.startDate?.withZoneSameInstant(zone)?.let(time::format) ?: return day
    val end = timeSlot.endDate?.withZoneSameInstant(zone)?.let(time::format)
    return if (end == null) "$day, $start" else "$day, $start – $end"
}
