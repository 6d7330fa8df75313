package app.ui.detail

import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import com.allevan.interfacekit.tags.DisplayableTag

/** What a detail screen shows: its header (name, subtitle, description, tags as text), its schedule item rows and its tags. */
interface DetailViewData {
    val name: String
    val subtitle: String?
    val description: CharSequence?
    val tags: String
    val rows: List<ScheduleItemViewData>
    val displayTags: List<DisplayableTag>
}
