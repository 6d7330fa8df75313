/*
 * Turns one schedule item plus the set of scheduled ids into an ItemDetailState, fetching its time
 * slot and stage once and localizing its text.
 */
package app.schedule2

import app.container.currentContainer
import app.detail.buildDetail
import app.itemdetail.ItemDetailState
import app.localization.localizer
import app.markup.clean
import app.texts.resolve
import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.interfacekit.tags.DisplayableTag
import kotlinx.coroutines.flow.first

class ScheduleItemDetailBuilder(
    private val eventId: String,
    private val isWatchBuild: Boolean,
    private val tags: List<DisplayableTag>,
    private val repository: ScheduleDetailSource
) {

    suspend fun build(scheduleItem: ScheduleItem, scheduledItems: Set<Long>): ItemDetailState<Long> {
        // Read with first(), so a change to the time slot or stage alone does not rebuild the
        // state.
        val timeSlot = repository.timeSlotRepository.observeTimeSlot(scheduleItem.id).first()
        // An item without a stageId gets a null stage and no lookup.
        val stage = scheduleItem.stageId?.let { repository.stageRepository.observeStage(it).first() }

        // The scheduled flag is true when the item's id is in the set, e.g. id 7 in {3, 7}.
        val detail = buildDetail(
            scheduleItem,
            eventId,
            timeSlot,
            stage,
            scheduledItems.contains(scheduleItem.id),
            isWatchBuild
        )
        val localizer = currentContainer().localizer()

        // Subtitle and description stay null when absent, the description is cleaned after
        // localizing, and the last argument is built from the id, e.g.
        // "scheduleItem_42_detail_primary" for id 42.
        return ItemDetailState(
            scheduleItem.id,
            localizer.resolve(scheduleItem.title),
            scheduleItem.subtitle?.let { localizer.resolve(it) },
            scheduleItem.description?.let { localizer.resolve(it).clean() },
            scheduleItem.imageUrls.firstOrNull(),
            listOf(detail),
            // only the tags attached to this item
            tags.filter { scheduleItem.tagIds.contains(it.id) },
            "scheduleItem_${scheduleItem.id}_detail_primary"
        )
    }
}
