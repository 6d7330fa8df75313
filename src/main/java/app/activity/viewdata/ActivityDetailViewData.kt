package app.activity.viewdata

import app.ui.detail.DetailViewData
import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import com.allevan.interfacekit.tags.DisplayableTag
import details.ActivityDetails

/** An activity's detail as the screen shows it: the screen's localized title, if any, over the activity's [details]. */
class ActivityDetailViewData(val headerTitle: String?, val details: ActivityDetails<Long>) : DetailViewData {
    override val name: String get() = details.name
    override val subtitle: String? get() = details.subtitle
    override val description: CharSequence? get() = details.description
    override val tags: String get() = details.tags
    override val rows: List<ScheduleItemViewData> get() = details.rows
    override val displayTags: List<DisplayableTag> get() = details.displayTags
}
