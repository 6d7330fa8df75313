package app.activity.viewmodel

import androidx.lifecycle.ViewModel
import app.activity.flow.ContentActivityRepository
import app.activity.viewdata.ActivityDetailViewData
import com.allevan.event.activity.content.ContentActivity
import com.allevan.event.data.TimedScheduleItem
import com.allevan.interfacekit.tags.DisplayableTag
import details.ActivityDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import localization.LocalizationService2
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository

/**
 * An activity's detail: the activity with each time slot of its schedule items, marked when the
 * item is in the user's schedule, and the user's kept activities.
 */
class ActivityDetailViewModel(
    private val repository: ContentActivityRepository,
    private val schedule: ScheduleRepository,
    @JvmField val localization: LocalizationService2,
    val mySchedule: MyScheduleFilter<Long>,
    val favorites: MyScheduleFilter<Long>,
) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    fun getActivity(
        activityId: Long,
        defaultName: String,
        showDetails: Boolean,
        displayTags: List<DisplayableTag>,
    ): Flow<ActivityDetails<Long>> {
        val activity = (repository.getActivity(activityId) as Flow<ContentActivity?>).filterNotNull()
        val items = schedule.getTimedScheduleItemsOfActivity(activityId)
        val mapper = ActivityDetailMapper(this, defaultName, showDetails, displayTags, null)
            as suspend (ContentActivity, List<TimedScheduleItem>, Set<Long>, Set<Long>) -> ActivityDetails<Long>
        return combine(activity, items, mySchedule.observe(), favorites.observe(), mapper)
    }

    /** The screen's tags that the detail shows when the activity has them; the screen's layout data gives them. */
    var displayTags: List<DisplayableTag> = emptyList()

    /**
     * The detail of the activity [activityId] ([contentId], as the screen tracks it) under the
     * screen's [title] key (localized; none when empty), each schedule item row with its details
     * when [showDetails].
     */
    @Suppress("UNUSED_PARAMETER")
    fun observeDetail(title: String, contentId: Long, showDetails: Boolean, activityId: Long): Flow<ActivityDetailViewData> {
        val headerTitle = title.takeIf { it.isNotEmpty() }?.let { localization.localize(it) ?: it }
        return getActivity(activityId, headerTitle ?: "", showDetails, displayTags).map { ActivityDetailViewData(headerTitle, it) }
    }

    /** The localized name of the activity [id], or none while the content has no such activity. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getItemName(id: Long): String? =
        (repository.getActivity(id) as Flow<ContentActivity?>).first()?.let { localization.localize(it.name) ?: it.name }
}
