package details

import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import com.allevan.interfacekit.tags.DisplayableTag

/**
 * What an activity's detail shows: its header (localized name, subtitle and description, its tags
 * as text), its schedule item rows, the screen's tags that the activity has, and the key of its
 * primary action.
 */
data class ActivityDetails<T>(
    val id: T,
    val name: String,
    val subtitle: String?,
    val description: CharSequence?,
    val tags: String,
    val rows: List<ScheduleItemViewData>,
    val displayTags: List<DisplayableTag>,
    val primaryKey: String,
)
